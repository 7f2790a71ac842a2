package unnamed

/** A content item, with its bookmark state. */
class ContentInteractor(
    private val contentRepository: ContentRepository,
    private val bookmarkSync: BookmarkSync,
    private val logger: AppLogger,
    private val analyticsTracker: AnalyticsTracker,
) : BookmarkRepository
