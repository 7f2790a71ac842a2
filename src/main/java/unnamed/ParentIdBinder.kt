package unnamed

/** Binds a parent news id. */
class ParentIdBinder(private val parentId: String, private val kind: Int) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) = statement.bindString(0, parentId)
}
