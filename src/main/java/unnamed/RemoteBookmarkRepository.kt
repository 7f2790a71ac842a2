package unnamed

/** The bookmarks kept on the user's account. */
class RemoteBookmarkRepository(private val bookmarkApi: BookmarkApi)
