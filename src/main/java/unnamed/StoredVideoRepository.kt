/*
 * Holds the feed database and logger, both private, for stored videos.
 */
package unnamed

class StoredVideoRepository(private val feedDatabase: FeedDatabase, private val logger: AppLogger)
