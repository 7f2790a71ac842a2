/*
 * Bundles the repositories, loaders and history an article's use cases draw on, all passed in at
 * construction.
 */
package unnamed

class ArticleInteractor(
    private val contentRepository: ContentRepository,
    private val magazineSource: MagazineSource,
    private val articleLoader: ArticleLoader,
    private val contentInteractor: ContentInteractor,
    private val accountRepository: AccountRepository,
    private val homeContentSource: HomeContentSource,
    private val readingHistory: ReadingHistory,
)
