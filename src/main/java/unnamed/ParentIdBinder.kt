/*
 * Binds the parent id as the statement's single argument, at index 0.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds a parent news id. */
class ParentIdBinder(private val parentId: String, private val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) = statement.bindString(0, parentId)
}
