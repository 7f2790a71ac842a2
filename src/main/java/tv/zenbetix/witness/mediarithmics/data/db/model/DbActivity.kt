/*
 * Maps one queued activity row to an object.
 */
package tv.zenbetix.witness.mediarithmics.data.db.model

import android.database.Cursor

/** One queued activity row: its id, its event JSON, its status and when it was queued. */
class DbActivity(val id: Int, val json: String, val status: Boolean, val lastModified: Long) {
    companion object {
        /**
         * Reads the cursor's current row by column name; a missing column throws
         * IllegalArgumentException, and any status but 1 is false.
         */
        fun fromCursor(cursor: Cursor) = DbActivity(
            cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
            cursor.getString(cursor.getColumnIndexOrThrow("json")),
            cursor.getInt(cursor.getColumnIndexOrThrow("status")) == 1,
            cursor.getLong(cursor.getColumnIndexOrThrow("last_modified")),
        )
    }
}
