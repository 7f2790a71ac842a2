package unnamed

/** Requests a page through [api], then maps it with [mapper]. */
class MappedRequestLambda(val mapper: (Any?) -> Any?, val api: Any?, private val kind: Int)
