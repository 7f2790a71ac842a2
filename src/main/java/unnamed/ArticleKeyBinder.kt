/*
 * Binds an article key's two strings to a prepared statement.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds an article's key: its article id, then its issue id. */
class ArticleKeyBinder(private val articleId: String, private val issueId: String, private val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        // Indexes start at 0: the article id fills the first parameter and the issue id the
        // second.
        statement.bindString(0, articleId)
        statement.bindString(1, issueId)
    }
}
