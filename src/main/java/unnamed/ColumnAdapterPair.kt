package unnamed

import app.cash.sqldelight.ColumnAdapter

/** A table's two column adapters. */
class ColumnAdapterPair(val first: ColumnAdapter<Any, Any>, val second: ColumnAdapter<Any, Any>)
