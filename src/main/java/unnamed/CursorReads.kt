/*
 * Decodes a cursor column's text with its adapter, in a nullable and a non-null form.
 */
package unnamed

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlCursor

/** Reads of adapted columns in the generated mappers: the stored text decoded by the column's adapter. */
object CursorReads {
    /**
     * A null cell gives null without calling the adapter.
     */
    fun readAdaptedOrNull(cursor: SqlCursor, index: Int, adapter: ColumnAdapter<Any, Any>): Any? =
        cursor.getString(index)?.let { adapter.decode(it) }

    /**
     * Throws NullPointerException when the cell is null.
     */
    fun readAdapted(cursor: SqlCursor, index: Int, adapter: ColumnAdapter<Any, Any>): Any = readAdaptedOrNull(cursor, index, adapter)!!
}
