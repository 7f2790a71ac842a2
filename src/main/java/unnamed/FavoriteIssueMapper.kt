/*
 * Reads columns 0, 8, 9 and 1, in that order; only column 1 may be null.
 */
package unnamed

import app.cash.sqldelight.db.SqlCursor

/** A row of select_favorites. */
object FavoriteIssueMapper : (SqlCursor) -> IssueListItem {
    override fun invoke(cursor: SqlCursor) =
        IssueListItem(cursor.getString(0)!!, cursor.getString(8)!!, cursor.getLong(9)!!, cursor.getString(1))
}
