package unnamed

/** Refreshes the user's subscription state from the tracking repository. */
class RefreshSubscriptionUseCase(private val flags: Int, private val mask: Int) {
    lateinit var repository: TrackingRepository
    lateinit var trackingHelper: PaywallSource
    var paywallAnalytics: Any? = null
}
