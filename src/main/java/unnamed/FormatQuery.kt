package unnamed

/** A parser: its own operations, then one of the alternatives that may follow. */
data class FormatQuery(val operations: List<Any?>, val followedBy: List<FormatQuery>)
