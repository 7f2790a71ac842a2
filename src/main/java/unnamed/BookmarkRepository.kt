package unnamed

/**
 * A store of one kind of bookmarked content, as BookmarkSyncHandler syncs it with the account's
 * bookmark list. A store that keeps no bookmarks of its own keeps these defaults: nothing to sync.
 */
interface BookmarkRepository {
    /** Local bookmark changes not synced yet: each id, with whether it is now bookmarked. */
    suspend fun pendingBookmarks(): Map<String, Boolean> = emptyMap()

    /** Marks those changes as synced: they are now the stored state. */
    suspend fun markBookmarksSynced(ids: Collection<String>) {}

    /** Adds ([bookmarked]) or removes a bookmark of the account's list. */
    suspend fun sendBookmark(type: String, id: String, bookmarked: Boolean) {}

    /** The ids of the account's bookmarks of [type]. */
    suspend fun accountBookmarks(type: String): List<String> = emptyList()

    /** Takes [ids] as the stored bookmarks; content not stored yet is fetched first. */
    suspend fun storeBookmarks(ids: List<String>) {}

    /** Forgets the stored bookmarks and the changes not synced. */
    suspend fun clearBookmarks() {}
}
