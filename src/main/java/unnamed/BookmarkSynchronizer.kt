package unnamed

/**
 * Keeps the locally stored bookmarks (favourite articles) in step with the signed-in account's
 * remote bookmark list. The bookmark workers run these calls in the background.
 */
interface BookmarkSynchronizer {

    /** Sends the local bookmark changes not yet synced to the account; false if that failed. */
    suspend fun applyLocalBookmarkState(): Boolean

    /** Clears the locally stored bookmarks, e.g. after the account signs out. */
    suspend fun resetLocalBookmarks()

    /** Merges the account's remote bookmark list into the local one; false if that failed. */
    suspend fun syncBookmarks(): Boolean
}
