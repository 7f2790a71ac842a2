/*
 * Binds SQL arguments: the parent id first, then each child id in list order.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds a parent news id, then its children's ids. */
class ParentChildBinder(private val parentId: String, private val childIds: List<String>, private val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, parentId)
        // Parent p with children a and b binds 0:p, 1:a, 2:b; an empty list binds only p.
        childIds.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
    }
}
