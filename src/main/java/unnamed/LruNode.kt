/*
 * A doubly linked node whose links both start null, so a fresh node is unlinked.
 */
package unnamed

/** One entry of [LruCache]'s recency list. */
class LruNode {
    var key: Any? = null
    var value: Any? = null
    var next: LruNode? = null
    var previous: LruNode? = null
}
