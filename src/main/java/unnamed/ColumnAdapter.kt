package unnamed

typealias ColumnAdapter = app.cash.sqldelight.ColumnAdapter<Any, Any>
