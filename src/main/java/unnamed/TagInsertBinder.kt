package unnamed

class TagInsertBinder(val id: String, val title: String, val slug: String, val kind: Int) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindString(0, id)
        statement.bindString(1, title)
        statement.bindString(2, slug)
    }
}
