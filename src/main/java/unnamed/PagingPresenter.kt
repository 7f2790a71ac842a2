/*
 * Collects paging data into one UI receiver state shared across updates.
 */
package unnamed

/** Paging's presenter: collects each paging data handed to it, keeping its UI receiver current. */
class PagingPresenter(val state: UiReceiverState = UiReceiverState()) {
    /**
     * Suspends until collection of this holder ends.
     */
    suspend fun update(data: PagingHolder) = SyncStateCollector(state, data).collect()
}
