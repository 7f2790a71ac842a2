/*
 * Binds a news id and a tag slug as the first two statement parameters, for use as a SqlDriver
 * binder.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

class NewsTagInsertBinder(val newsId: String, val tagSlug: String, val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, newsId)
        statement.bindString(1, tagSlug)
    }
}
