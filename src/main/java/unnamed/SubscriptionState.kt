package unnamed

/** The subscription screen's state: a refresh in progress, and whether the user may buy. */
data class SubscriptionState(val inProgress: Boolean, val canPurchase: Boolean)
