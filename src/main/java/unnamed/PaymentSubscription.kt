package unnamed

/** One payment subscription, with the fields the server sends. */
data class PaymentSubscription(val fields: Map<String, Any?>)
