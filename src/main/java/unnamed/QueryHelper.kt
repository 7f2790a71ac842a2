package unnamed

/** SQLDelight's base of generated queries. */
typealias QueryHelper = app.cash.sqldelight.TransacterImpl
