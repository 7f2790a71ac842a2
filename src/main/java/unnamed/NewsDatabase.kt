package unnamed

/** The local news database (feed.db) under the name its queries' callers use. */
typealias NewsDatabase = FeedDatabase
