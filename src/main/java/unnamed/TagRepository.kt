/*
 * Holds the content service, the logger and a feed database, which is null by default.
 */
package unnamed

class TagRepository(val contentService: ContentService, private val logger: AppLogger, val database: FeedDatabase? = null)
