package unnamed

/** An article screen's articles, read through [articleApi] with the pager's settings. */
class ArticleRepository(val pagerSettings: Any?, val articleApi: Any?)
