/*
 * Open, so other states can extend this default CombinedState.
 */
package unnamed

open class FallbackState : CombinedState
