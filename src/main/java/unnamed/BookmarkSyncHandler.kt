package unnamed

/** Syncs the bookmarks of one repository, converted with [converter]. */
class BookmarkSyncHandler(
    private val converter: ContentConverter,
    private val repository: BookmarkRepository,
) : BaseSyncHandler()
