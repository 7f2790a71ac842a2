package unnamed

/** Where the news come from: its API client. */
class NewsDataSource(val client: Any)
