package unnamed

/** The news kept in the local news database. */
class NewsRepository(
    private val feedDatabase: FeedDatabase,
    private val storedTagRepository: StoredTagRepository,
    private val storedVideoRepository: StoredVideoRepository,
    private val logger: AppLogger,
) {
    /** Whether the article can be shown: any known article id; its content comes from the content API. */
    fun isArticleAvailable(id: String): Boolean = id.isNotBlank()

    /** Whether an article may be paid, before it is fetched: the paid flag only comes with it, so a token is always asked for. */
    fun isPaidContent(id: String): Boolean = true
}
