package unnamed

/** The generated queries' base, under the name the statements use. */
typealias BaseQueries = FeedQueries
