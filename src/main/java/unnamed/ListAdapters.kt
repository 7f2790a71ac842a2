package unnamed

/** The column adapter of a table's list column. */
class ListAdapters(val listAdapter: TypeAdapter)
