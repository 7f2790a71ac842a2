/*
 * Holds a content service and a logger; it declares no members.
 */
package unnamed

class BrandRepository(private val contentService: ContentService, private val logger: AppLogger)
