/*
 * invoke only delegates to mapper; queries and kind are carried along with it.
 */
package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps a row of one of [queries]' selects through [mapper]. */
class QueryRowMapper<T : Any>(val mapper: (SqlCursor) -> T, val queries: IssueQueries, val kind: Int) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T = mapper(cursor)
}
