/*
 * Binds a SQLDelight statement's zero-based parameters in placeholder order: the saved flag at 0,
 * apiId at 1.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

class SavedFlagBinder(val kind: Int, val saved: Boolean, val apiId: String) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindBoolean(0, saved)
        statement.bindString(1, apiId)
    }
}
