/*
 * Requests subscription refreshes through a shared flow; the lateinit dependencies throw if read
 * before being set.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Refreshes the user's subscription state from the tracking repository. */
class RefreshSubscriptionUseCase(private val flags: Int, private val mask: Int) {
    lateinit var repository: TrackingRepository
    lateinit var trackingHelper: PaywallSource
    var paywallAnalytics: Any? = null

    /** The refresh asked for last, for the subscription side to read the store again. */
    val refreshRequests = MutableSharedFlow<Unit>(replay = 1)

    fun refresh() {
        // tryEmit never suspends, and replay 1 keeps the last request for collectors that arrive
        // later.
        refreshRequests.tryEmit(Unit)
    }
}
