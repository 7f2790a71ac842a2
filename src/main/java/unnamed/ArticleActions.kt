/*
 * Holds the account repository, reading history and share tracker together.
 */
package unnamed

class ArticleActions(
    private val accountRepository: AccountRepository,
    private val readingHistory: ReadingHistory,
    private val shareTracker: ShareTracker,
)
