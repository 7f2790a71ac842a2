package unnamed

/**
 * Holds the feed database, exposed publicly, and a private logger for stored tags.
 */
class StoredTagRepository(val database: FeedDatabase, private val logger: AppLogger)
