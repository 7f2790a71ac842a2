package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The column adapters of a table with a value and a date column. */
class AdapterPair(val valueAdapter: ColumnAdapter<Any, Any>, val dateAdapter: ColumnAdapter<Any, Any>)
