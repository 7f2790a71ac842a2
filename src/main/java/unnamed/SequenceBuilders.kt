/*
 * generate yields the seed first, then next applied to each item, until next returns null.
 */
package unnamed

object SequenceBuilders {
    fun <T : Any> generate(next: (T) -> T?, seed: T) = generateSequence(seed, next)
}
