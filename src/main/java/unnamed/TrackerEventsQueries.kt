/*
 * Reads pending TrackerEvents rows in id order and deletes a sent prefix, then notifies listeners
 * so that watching queries run again.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/** TrackerEvents.sq: the events waiting to be sent. */
class TrackerEventsQueries(val driver: SqlDriver) {
    /**
     * Rows come in ascending id order, so the last id of a sent batch can be passed to deleteUpTo.
     */
    fun <T : Any> selectAll(mapper: (SqlCursor) -> T): Query<T> = createQuery(
        -1425468224, arrayOf("TrackerEvents"), driver, "TrackerEvents.sq", "selectAll",
        "SELECT id, date, type, event FROM TrackerEvents ORDER BY id", mapper,
    )

    /** Forgets the events up to [id], once sent. */
    fun deleteUpTo(id: Long) {
        // 1 is the parameter count, and the single placeholder takes id at index 0.
        driver.execute(null, "DELETE FROM TrackerEvents WHERE id <= ?", 1) { bindLong(0, id) }
        // Without this, Query objects that watch TrackerEvents would keep their old results.
        driver.notifyListeners(*TableNameEmitter.trackerEvents)
    }
}
