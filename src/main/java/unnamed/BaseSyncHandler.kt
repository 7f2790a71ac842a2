/*
 * Every operation succeeds at once, because there is nothing to do; INSTANCE is one shared
 * default.
 */
package unnamed

/** The handler that every sync has: it has nothing of its own to sync. */
open class BaseSyncHandler : SyncHandler {
    override suspend fun sync() = true
    override suspend fun applyLocalState() = true
    override suspend fun reset() {}

    companion object {
        @JvmField
        val INSTANCE = BaseSyncHandler()
    }
}
