package unnamed

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/** Runs [sql] with the statement bound by [binder], as the generated queries call the driver. */
fun SqlDriver.execute(identifier: Int?, sql: String, binder: (SqlPreparedStatement) -> Unit) = execute(identifier, sql, 0, binder)
