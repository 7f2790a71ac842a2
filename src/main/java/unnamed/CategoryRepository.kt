/*
 * Holds the content service, endpoint resolver, logger and an optional database.
 */
package unnamed

class CategoryRepository(
    private val contentService: ContentService,
    private val endpointResolver: EndpointResolver,
    private val logger: AppLogger,
    val database: Database? = null,
)
