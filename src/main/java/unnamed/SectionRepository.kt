/*
 * Holds a content service, a category repository and a logger, all fixed at construction.
 */
package unnamed

class SectionRepository(
    private val contentService: ContentService,
    private val categoryRepository: CategoryRepository,
    private val logger: AppLogger,
)
