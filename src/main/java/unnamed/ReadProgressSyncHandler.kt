package unnamed

/** Syncs how far the user read each magazine issue. */
class ReadProgressSyncHandler(
    private val converter: ContentConverter,
    private val repository: ReadInProgressMagazineRepository,
) : BaseSyncHandler()
