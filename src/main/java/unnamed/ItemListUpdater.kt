/*
 * A single-method callback that receives a possibly null list of items.
 */
package unnamed

/** Receives a new list of items (DispatchLambda kind 2). */
fun interface ItemListUpdater {
    fun invoke(list: List<*>?)
}
