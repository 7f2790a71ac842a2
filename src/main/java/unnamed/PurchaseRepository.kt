/*
 * Built with the content service, logger, content repository and storage settings.
 */
package unnamed

class PurchaseRepository(
    private val contentService: ContentService,
    private val logger: AppLogger,
    private val contentRepository: ContentRepository,
    private val storageSettings: StorageSettings,
)
