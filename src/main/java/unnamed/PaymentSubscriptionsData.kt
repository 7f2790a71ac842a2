package unnamed

/** The answer of the payment subscriptions query. */
data class PaymentSubscriptionsData(val paymentSubscriptions: PaymentSubscription?)
