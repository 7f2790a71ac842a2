package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Reads a query's rows with its mapper: [kind] 0 all rows as a list, 1 the only row or null. */
class MappedRowsReader(val query: MappedQuery<*>, val kind: Int) : (SqlCursor) -> QueryResult<Any?> {
    override fun invoke(cursor: SqlCursor): QueryResult<Any?> {
        val rows = ArrayList<Any?>()
        while (cursor.next().value) rows.add(query.mapper(cursor))
        if (kind == 0) return QueryResult(rows)
        check(rows.size <= 1) { "ResultSet returned more than 1 row for $query" }
        return QueryResult(rows.firstOrNull())
    }
}
