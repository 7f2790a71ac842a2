/*
 * Pairs a content service with a logger and declares no members of its own.
 */
package unnamed

class VideoRepository(private val contentService: ContentService, private val logger: AppLogger)
