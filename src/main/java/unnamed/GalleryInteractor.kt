/*
 * Holds the gallery's content, library, network, cache, rendering, storage and logging
 * dependencies, and declares no behaviour of its own.
 */
package unnamed

class GalleryInteractor(
    private val contentRepository: ContentRepository,
    private val libraryManager: LibraryManager,
    private val apiService: ApiService,
    private val logger: AppLogger,
    private val networkCache: NetworkCache,
    private val rendererRegistry: ContentRendererRegistry,
    private val offlineStorage: OfflineStorage,
)
