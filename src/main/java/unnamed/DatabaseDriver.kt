package unnamed

/** SQLDelight's driver, as the queries name it. */
typealias DatabaseDriver = app.cash.sqldelight.db.SqlDriver
