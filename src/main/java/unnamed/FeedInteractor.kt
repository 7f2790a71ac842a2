package unnamed

/** The news feed, from the local news database. */
class FeedInteractor(
    private val newsRepository: NewsRepository,
    private val storedCategoryRepository: StoredCategoryRepository,
    private val storedVideoRepository: StoredVideoRepository,
    private val storedTagRepository: StoredTagRepository,
    private val logger: AppLogger,
) : SyncStateStore {
    /** The stored categories of the news home. */
    val categoryRepository get() = storedCategoryRepository
}
