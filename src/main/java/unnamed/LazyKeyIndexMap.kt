/*
 * Implementations must keep both lookups consistent, so that getIndex(getKey(i)) gives i.
 */
package unnamed

/** Keys of a lazy layout's items by index, and indexes by key (-1 when absent). */
interface LazyKeyIndexMap {
    fun getKey(index: Int): Any?
    fun getIndex(key: Any?): Int
}
