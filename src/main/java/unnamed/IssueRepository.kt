/*
 * Holds a content service, a brand repository and a logger, and declares no behaviour.
 */
package unnamed

class IssueRepository(
    private val contentService: ContentService,
    private val brandRepository: BrandRepository,
    private val logger: AppLogger,
)
