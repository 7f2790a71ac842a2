package unnamed

import java.util.LinkedHashMap

/** Least-recently-used cache of [CachedValue]s keyed by string, bounded by a total weight. */
class LruCache(
    val maxSize: Int,
) {

    /**
     * Insertion-ordered map with initial capacity 0; recency lives in the head/tail list instead.
     */
    val map = LinkedHashMap<String, LruNode>(0, 0.75f)

    /** Current total weight of the cached entries. */
    var currentSize: Int = 0

    /** The first (most-recently accessed) entry in the linked list. */
    var head: LruNode? = null

    /** The last entry in the linked list. */
    var tail: LruNode? = null

    fun moveToFront(entry: LruNode) {
        val previous = entry.previous ?: return // Already the head node!

        // Remove this node from its current position.
        previous.next = entry.next
        val next = entry.next

        if (next == null) tail = previous else next.previous = previous

        // Add this node to the head.
        entry.next = head
        entry.previous = null
        head?.previous = entry
        head = entry
    }

    fun put(key: String, value: CachedValue) {
        val oldEntry = map[key]

        // Update the linked list.
        if (oldEntry != null) {
            // The new value's size replaces the old one's in the total.
            currentSize += value.size - ((oldEntry.value as CachedValue?)?.size ?: 0)
            oldEntry.value = value
            moveToFront(oldEntry)
        } else {
            val oldHead = head
            val entry = LruNode()
            entry.key = key
            entry.value = value
            entry.next = oldHead
            entry.previous = null
            head = entry

            if (oldHead == null) tail = entry else oldHead.previous =
                entry

            // Weight is the encoded key length plus the value size, e.g. 3 plus 10 adds 13.
            currentSize = TextBytes.encode(key).size + value.size + currentSize
            map[key] = entry
        }

        // Evict as necessary.
        var eldest = tail

        // Evicts from the tail until within maxSize; one entry heavier than maxSize is evicted
        // too.
        while (eldest != null && currentSize > maxSize) {
            map.remove(eldest.key)
            unlink(eldest)
            eldest = tail
        }
    }

    fun unlink(entry: LruNode) {
        val previous = entry.previous
        val next = entry.next

        if (previous == null) head = next else previous.next = next

        if (next == null) tail = previous else next.previous = previous

        // Subtracts the same weight put added, so currentSize stays in step.
        currentSize -= TextBytes.encode(entry.key!! as String).size + ((entry.value as CachedValue?)?.size ?: 0)
        // The node's links and contents are cleared once it is out of the list.
        entry.key = null
        entry.value = null
        entry.next = null
        entry.previous = null
    }
}
