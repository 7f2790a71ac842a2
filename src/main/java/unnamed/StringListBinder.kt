package unnamed

/** Binds a list of strings to the placeholders, in order. */
class StringListBinder(private val kind: Int, private val values: List<String>) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) = values.forEachIndexed { index, value -> statement.bindString(index, value) }
}
