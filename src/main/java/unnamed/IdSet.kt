/*
 * An immutable id set whose add returns a new IdSet.
 */
package unnamed

/** A set of snapshot ids. */
data class IdSet(val ids: Set<Long>) {
    fun add(id: Long) = IdSet(ids + id)
}
