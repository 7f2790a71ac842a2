/*
 * Implementers expose one read-only Int that serves as the sort key.
 */
package unnamed

/** Something sorted by its [order]. */
interface OrderedEntry {
    val order: Int
}
