package unnamed

/** The home screen's content, with the user's bookmarks. */
class HomeContentInteractor(
    private val contentRepository: ContentRepository,
    private val bookmarkSync: BookmarkSync,
    private val logger: AppLogger,
    private val favoritesRepository: FavoritesRepository,
    private val apiService: ApiService,
    private val networkCache: NetworkCache,
    private val analyticsTracker: AnalyticsTracker,
) : HomeContentSource, BookmarkRepository
