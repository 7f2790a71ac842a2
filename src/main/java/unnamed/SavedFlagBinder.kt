package unnamed

class SavedFlagBinder(val kind: Int, val saved: Boolean, val apiId: String) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindBoolean(0, saved)
        statement.bindString(1, apiId)
    }
}
