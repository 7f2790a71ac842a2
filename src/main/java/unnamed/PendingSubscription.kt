package unnamed

/** A subscription bought and not yet confirmed. */
class PendingSubscription(val productId: String, val type: String, val screenName: String?)
