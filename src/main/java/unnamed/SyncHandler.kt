package unnamed

/** One kind of content that BookmarkSync keeps in step with the user's account. */
interface SyncHandler {
    /** Sends local changes and takes remote ones; false when that failed. */
    suspend fun sync(): Boolean

    /** Applies the state kept locally; false when that failed. */
    suspend fun applyLocalState(): Boolean

    /** Forgets what is kept locally. */
    suspend fun reset()
}
