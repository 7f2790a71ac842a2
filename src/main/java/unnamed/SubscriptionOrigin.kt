package unnamed

/** Where a subscription started: the article's public id and the offer position. */
data class SubscriptionOrigin(val contentId: String, val position: Int)
