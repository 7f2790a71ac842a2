package unnamed

/** Maps a query's result with [mapper]. */
class QueryResultMapper(val mapper: (Any?) -> Any?, val client: Any, private val kind: Int)
