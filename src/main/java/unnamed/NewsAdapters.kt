package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The column adapters of a news table. */
class NewsAdapters(
    val dateAdapter: ColumnAdapter<Any, Any>,
    val timeAdapter: ColumnAdapter<Any, Any>,
    val numberAdapter: ColumnAdapter<Any, Any>,
    val listAdapter: ColumnAdapter<Any, Any>,
    val mapAdapter: ColumnAdapter<Any, Any>,
    val extraAdapter: ColumnAdapter<Any, Any>,
)
