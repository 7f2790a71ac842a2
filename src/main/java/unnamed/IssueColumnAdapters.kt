package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The column adapters of an issue table. */
class IssueColumnAdapters(
    val countAdapter: ColumnAdapter<Any, Any>,
    val coverAdapter: ColumnAdapter<Any, Any>,
    val pagesAdapter: ColumnAdapter<Any, Any>,
    val sizeAdapter: ColumnAdapter<Any, Any>,
    val formatAdapter: ColumnAdapter<Any, Any>,
)
