/*
 * Access order is on, so a read makes an entry the newest. With maxSize 2, putting a and b,
 * reading a, then putting c drops b.
 */
package unnamed

/** A map that drops its least recently used entry beyond [maxSize] entries. */
class LruMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
