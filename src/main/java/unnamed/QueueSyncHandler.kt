package unnamed

/** Sends the queued changes, tracking where the sync stands. */
class QueueSyncHandler(
    private val syncStateStore: SyncStateStore,
    private val syncQueue: SyncQueue,
    private val converter: ContentConverter,
) : BaseSyncHandler()
