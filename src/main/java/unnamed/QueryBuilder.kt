package unnamed

/** SQLDelight's prepared statement, as the generated binders name it. */
typealias QueryBuilder = SqlStatement
