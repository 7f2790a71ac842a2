/*
 * Fills the two parameters of a tracker event insert: index 0 takes the type, and index 1 a JSON
 * object with issueId, page and details.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement
import com.telsanex.reader.tracking.model.ReadEvent
import org.json.JSONObject

/** Binds a read event's row: its [type] and the event as JSON. */
class ReadEventBinder(val type: Int, val kind: Int, val queries: TrackerEventsQueries, val readEvent: ReadEvent) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(0, type.toLong())
        // JSONObject.NULL keeps the details key when details is null; a plain null would drop the
        // key.
        val json = JSONObject().put("issueId", readEvent.issueId).put("page", readEvent.page).put("details", readEvent.details ?: JSONObject.NULL)
        statement.bindString(1, json.toString())
    }
}
