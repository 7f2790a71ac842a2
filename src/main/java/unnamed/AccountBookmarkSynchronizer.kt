/*
 * Sends each bookmark operation to the handlers in the injected set that are SyncHandler, and
 * ignores every other entry.
 */
package unnamed

/** Keeps the user's bookmarks in step with the account, through one handler a kind of content. */
class AccountBookmarkSynchronizer(
    private val accountHelper: AccountHelper,
    private val settings: SettingsStore,
    private val handlers: Set<Any?>,
) : BookmarkSynchronizer {
    /**
     * Recomputed on each access, so every call filters the set again; nulls and non-handlers are
     * dropped.
     */
    private val syncHandlers get() = handlers.filterIsInstance<SyncHandler>()

    /** Every handler runs, even after one failed. */
    override suspend fun syncBookmarks(): Boolean = syncHandlers.map { it.sync() }.all { it }

    /**
     * map runs every handler before all reads the results, so a false never skips a handler; an
     * empty set gives true.
     */
    override suspend fun applyLocalBookmarkState(): Boolean = syncHandlers.map { it.applyLocalState() }.all { it }

    override suspend fun resetLocalBookmarks() = syncHandlers.forEach { it.reset() }
}
