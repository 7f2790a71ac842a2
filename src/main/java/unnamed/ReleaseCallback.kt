/*
 * Single-method listener that receives the released item as its only argument.
 */
package unnamed

/** Called when a pool lets go of a [Releasable]. */
interface ReleaseCallback {
    fun onRelease(releasable: Releasable)
}
