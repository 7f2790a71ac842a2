package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The column adapter of a table's list column. */
class ListAdapters(val listAdapter: ColumnAdapter<Any, Any>)
