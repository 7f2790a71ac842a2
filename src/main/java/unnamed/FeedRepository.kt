/*
 * Keeps its content service, category repository and logger privately.
 */
package unnamed

class FeedRepository(
    private val contentService: ContentService,
    private val categoryRepository: CategoryRepository,
    private val logger: AppLogger,
)
