package unnamed

/** Binds an article's key: its article id, then its issue id. */
class ArticleKeyBinder(private val articleId: String, private val issueId: String, private val kind: Int) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindString(0, articleId)
        statement.bindString(1, issueId)
    }
}
