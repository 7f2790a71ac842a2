package unnamed

/** Runs [sql] with the statement bound by [binder], as the generated queries call the driver. */
fun SqlDriver.execute(identifier: Int?, sql: String, binder: (SqlStatement) -> Unit) = execute(identifier, sql, 0, binder)
