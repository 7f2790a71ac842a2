/*
 * Holds a targeting provider and an int kind given at construction.
 */
package unnamed

class TargetingAdapter(private val targetingProvider: TargetingProvider, private val kind: Int)
