/*
 * Maps a row to an issue item by column position; columns 0 to 2 must be non-null or the read
 * throws, and column 3 may be null.
 */
package unnamed

import app.cash.sqldelight.db.SqlCursor

/** A row of select_downloads. */
object DownloadedIssueMapper : (SqlCursor) -> IssueListItem {
    override fun invoke(cursor: SqlCursor) =
        IssueListItem(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getString(3))
}
