/*
 * Holds the content service and the logger used for podcast data.
 */
package unnamed

class PodcastRepository(private val contentService: ContentService, private val logger: AppLogger)
