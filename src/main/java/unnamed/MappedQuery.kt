/*
 * Wraps a row mapper and builds both list and single-row results from one abstract execute call.
 * That call receives a MappedRowsReader made with this query and mode 0 for a list, or 1 for one
 * row.
 */
package unnamed

import app.cash.sqldelight.db.QueryResult

abstract class MappedQuery<out RowType : Any>(public val mapper: (app.cash.sqldelight.db.SqlCursor) -> RowType) {
    public abstract fun execute(mapper: MappedRowsReader): QueryResult.Value<Any?>

    @Suppress("UNCHECKED_CAST")
    public fun executeAsList(): List<RowType> = execute(MappedRowsReader(this, 0)).value as List<RowType>

    /**
     * No row becomes a NullPointerException naming the query.
     */
    public fun executeAsOne(): RowType = executeAsOneOrNull()
        ?: throw NullPointerException("ResultSet returned null for $this")

    @Suppress("UNCHECKED_CAST")
    public fun executeAsOneOrNull(): RowType? = execute(MappedRowsReader(this, 1)).value as RowType?
}
