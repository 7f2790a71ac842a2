package unnamed

// SQLDelight's code to run after a given schema version during a migration.
typealias AfterVersionCallback = app.cash.sqldelight.db.AfterVersion
