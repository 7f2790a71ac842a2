package unnamed

class PurchaseTracker(
    private val dispatchers: DispatcherProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val billingClientWrapper: BillingClientWrapper,
)
