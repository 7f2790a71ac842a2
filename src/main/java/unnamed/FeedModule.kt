package unnamed

/** The feed database's module: its schema is the news schema. */
typealias FeedModule = NewsDatabaseSchema
