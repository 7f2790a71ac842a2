package unnamed

class ColumnAdapters(val positionAdapter: ColumnAdapter, val dateAdapter: ColumnAdapter)
