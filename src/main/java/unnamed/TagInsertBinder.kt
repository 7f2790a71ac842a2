/*
 * Binds a tag's id, title and slug to the statement's first three parameters, at indexes 0 to 2,
 * in that order.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

class TagInsertBinder(val id: String, val title: String, val slug: String, val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, id)
        statement.bindString(1, title)
        statement.bindString(2, slug)
    }
}
