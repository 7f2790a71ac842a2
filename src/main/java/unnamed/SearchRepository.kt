/*
 * Holds a content service and an app logger, both fixed at construction.
 */
package unnamed

class SearchRepository(private val contentService: ContentService, private val logger: AppLogger)
