package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The timestamp column adapter of a database. */
class TimestampAdapters(val timestampAdapter: ColumnAdapter<Any, Any>)
