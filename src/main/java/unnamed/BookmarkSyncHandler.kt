/*
 * Any exception in a step becomes false instead of propagating.
 */
package unnamed

/** Syncs the bookmarks of one repository with the account's, under the type that [converter] gives. */
class BookmarkSyncHandler(
    private val converter: ContentConverter,
    private val repository: BookmarkRepository,
) : BaseSyncHandler() {
    /** Sends the local changes to the account's list; those sent are then synced. */
    override suspend fun applyLocalState(): Boolean = runCatching {
        // With no bookmark type there is nothing to sync, and that counts as success.
        val type = converter.bookmarkType ?: return true
        val pending = repository.pendingBookmarks()
        pending.forEach { (id, bookmarked) -> repository.sendBookmark(type, id, bookmarked) }
        // Changes are marked synced only after every send has returned; one failed send throws,
        // keeps them all pending, and the next run sends them again.
        repository.markBookmarksSynced(pending.keys)
    }.isSuccess

    /** Sends the local changes, then takes the account's list as the stored one. */
    override suspend fun sync(): Boolean {
        // A failed send stops here, before the account's list could overwrite the unsent local
        // changes.
        if (!applyLocalState()) return false
        val type = converter.bookmarkType ?: return true
        return runCatching { repository.storeBookmarks(repository.accountBookmarks(type)) }.isSuccess
    }

    override suspend fun reset() = repository.clearBookmarks()
}
