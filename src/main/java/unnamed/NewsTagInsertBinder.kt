package unnamed

class NewsTagInsertBinder(val newsId: String, val tagSlug: String, val kind: Int) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindString(0, newsId)
        statement.bindString(1, tagSlug)
    }
}
