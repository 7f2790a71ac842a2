package unnamed

// SQLDelight's result of a synchronous driver call.
typealias QueryResult<T> = app.cash.sqldelight.db.QueryResult.Value<T>
