package unnamed

/** SQLDelight's cursor, as the generated mappers name it. */
typealias SqlCursor = app.cash.sqldelight.db.SqlCursor
