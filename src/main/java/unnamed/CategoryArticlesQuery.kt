package unnamed

/** A category's articles, by its API id, between two positions. */
class CategoryArticlesQuery(val client: Any, val apiId: String?, val count: Int, val start: Long, val end: Long, val mapper: QueryResultMapper)
