package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Refreshes the user's subscription state from the tracking repository. */
class RefreshSubscriptionUseCase(private val flags: Int, private val mask: Int) {
    lateinit var repository: TrackingRepository
    lateinit var trackingHelper: PaywallSource

    /** Each refresh asked for, for the subscription side to read the store again. */
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refresh() {
        refreshRequests.tryEmit(Unit)
    }
}
