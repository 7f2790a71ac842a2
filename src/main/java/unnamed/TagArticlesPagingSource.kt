package unnamed

/** A tag's articles, by the tag's slug, between two positions. */
class TagArticlesPagingSource(val api: Any?, val slug: String?, val start: Long, val end: Long, val request: MappedRequestLambda)
