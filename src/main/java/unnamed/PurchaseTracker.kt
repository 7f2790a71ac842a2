/*
 * Holds a shop's purchase state: lists of pending magazines and subscriptions, and two hot flows
 * of confirmed purchases. The flows replay nothing, and each buffers up to 8 completions for slow
 * collectors; past that, tryEmit returns false and emit suspends.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class PurchaseTracker(
    private val dispatchers: DispatcherProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val billingClientWrapper: BillingClientWrapper,
) {
    val pendingMagazines = mutableListOf<Any>()
    val pendingSubscriptions = mutableListOf<Any>()
    val magazinePurchases = MutableSharedFlow<PurchaseCompleted>(extraBufferCapacity = 8)
    val subscriptionPurchases = MutableSharedFlow<PurchaseCompleted>(extraBufferCapacity = 8)
    var analytics: Any? = null
    val contextProvider = ContextProvider("shop")
}
