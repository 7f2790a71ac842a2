package unnamed

/** The user's account and reading history. */
class ReadingHistoryManager(
    private val dispatchers: DispatcherProvider,
    private val userSession: UserSession,
    private val readingHistory: ReadingHistory,
) : AccountRepository, AccountHelper
