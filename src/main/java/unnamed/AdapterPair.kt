package unnamed

/** The column adapters of a table with a value and a date column. */
class AdapterPair(val valueAdapter: TypeAdapter, val dateAdapter: TypeAdapter)
