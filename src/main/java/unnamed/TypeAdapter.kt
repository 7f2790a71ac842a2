package unnamed

/** SQLDelight's column adapter, as the generated mappers name it (values held as Any). */
typealias TypeAdapter = app.cash.sqldelight.ColumnAdapter<Any, Any>
