package unnamed

/** Loads an article, from the network or from what was saved offline. */
class ArticleLoader(
    private val contentRepository: ContentRepository,
    private val apiService: ApiService,
    private val networkCache: NetworkCache,
    private val offlineStorage: OfflineStorage,
    private val logger: AppLogger,
    private val libraryManager: LibraryManager,
) : BookmarkRepository
