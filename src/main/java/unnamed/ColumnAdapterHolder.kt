package unnamed

import app.cash.sqldelight.ColumnAdapter

/** A table's one column adapter. */
class ColumnAdapterHolder(val adapter: ColumnAdapter<Any, Any>)
