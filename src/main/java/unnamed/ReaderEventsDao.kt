/*
 * Writes each session as one TrackerEvents row, then notifies the table's listeners so the queries
 * on it run again.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver
import org.json.JSONObject

/** Stores reading sessions among the events waiting to be sent (type [SESSION_TYPE]). */
class ReaderEventsDao(private val driver: SqlDriver) {
    fun insertEvent(entity: ReaderEventEntity) {
        val event = JSONObject().put("startTime", entity.startTime).put("endTime", entity.endTime).toString()
        // date is strftime('%s'), the insert time in epoch seconds, while the JSON keeps
        // milliseconds.
        driver.execute(null, "INSERT INTO TrackerEvents(date, type, event) VALUES (strftime('%s'), $SESSION_TYPE, ?)", 1) { bindString(0, event) }
        driver.notifyListeners(*TableNameEmitter.trackerEvents)
    }

    companion object {
        const val SESSION_TYPE = 2
    }
}
