package unnamed

// SQLDelight's schema, for synchronous drivers (what AndroidSqliteDriver takes).
typealias SqlSchema = app.cash.sqldelight.db.SqlSchema<app.cash.sqldelight.db.QueryResult.Value<Unit>>
