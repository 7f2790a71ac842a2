package unnamed

// SQLDelight's driver interface.
typealias Driver = app.cash.sqldelight.db.SqlDriver
