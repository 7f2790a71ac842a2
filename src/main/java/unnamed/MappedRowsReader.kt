/*
 * Maps every cursor row through the query's mapper. Kind 0 returns all the rows. Any other kind
 * returns the single row, null when there is none, and throws IllegalStateException when there are
 * two or more.
 */
package unnamed

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/** Reads a query's rows with its mapper: [kind] 0 all rows as a list, 1 the only row or null. */
class MappedRowsReader(val query: MappedQuery<*>, val kind: Int) : (SqlCursor) -> QueryResult.Value<Any?> {
    override fun invoke(cursor: SqlCursor): QueryResult.Value<Any?> {
        val rows = ArrayList<Any?>()
        while (cursor.next().value) rows.add(query.mapper(cursor))
        if (kind == 0) return QueryResult.Value(rows)
        check(rows.size <= 1) { "ResultSet returned more than 1 row for $query" }
        return QueryResult.Value(rows.firstOrNull())
    }
}
