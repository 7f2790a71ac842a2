/*
 * Keeps a content service and a logger, and exposes no members of its own.
 */
package unnamed

class AuthorRepository(private val contentService: ContentService, private val logger: AppLogger)
