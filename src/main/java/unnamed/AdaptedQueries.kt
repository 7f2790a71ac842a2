package unnamed

/** Generated queries of a table with column adapters ([adapters]: a ColumnAdapterHolder or ColumnAdapterPair). */
class AdaptedQueries(val driver: SqlDriver, val adapters: Any)
