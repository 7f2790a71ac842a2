package unnamed

typealias AndroidDatabaseDriver = app.cash.sqldelight.driver.android.AndroidSqliteDriver
