/*
 * Pool item contract that adds an explicit release call for freeing held resources.
 */
package unnamed

/** A [Releasable] that frees what it holds. */
interface ReleasableHandle : Releasable {
    fun release()
}
