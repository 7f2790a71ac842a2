/*
 * Process-wide snapshot id counter and open-id set, next to a lock object.
 */
package unnamed

/** The global snapshot bookkeeping: the next id, and the ids of the open snapshots. */
object Snapshots {
    val lock = Any()
    var nextId = 1L
    var openIds = IdSet(emptySet())
}
