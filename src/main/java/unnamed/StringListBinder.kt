/*
 * Binds each string to the placeholder at the same zero-based index.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds a list of strings to the placeholders, in order. */
class StringListBinder(private val kind: Int, private val values: List<String>) : (SqlPreparedStatement) -> Unit {
    /**
     * ["a", "b"] binds "a" at 0 and "b" at 1; kind is not read.
     */
    override fun invoke(statement: SqlPreparedStatement) = values.forEachIndexed { index, value -> statement.bindString(index, value) }
}
