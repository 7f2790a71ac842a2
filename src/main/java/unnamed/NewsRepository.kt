package unnamed

/** The news kept in the local news database. */
class NewsRepository(
    private val feedDatabase: FeedDatabase,
    private val storedTagRepository: StoredTagRepository,
    private val storedVideoRepository: StoredVideoRepository,
    private val logger: AppLogger,
)
