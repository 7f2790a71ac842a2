/*
 * A single-method callback that may be handed a null list.
 */
package unnamed

/** Receives a new list (DispatchLambda kind 0). */
fun interface ListUpdater {
    fun invoke(list: List<*>?)
}
