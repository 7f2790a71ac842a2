/*
 * Implemented by list screens that accept a replacement list of items.
 */
package unnamed

/** A list screen that shows the items it is given (ResultHandler kinds 9 and 10). */
interface ItemsScreen {
    fun showItems(items: List<Any>)
}
