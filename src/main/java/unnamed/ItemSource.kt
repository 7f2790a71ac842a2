/*
 * Supplies a list of items that may contain nulls.
 */
package unnamed

/** Something that has items to map. */
interface ItemSource {
    fun getItems(): List<Any?>
}
