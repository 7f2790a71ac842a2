package io.purchasely.ext

// Stand-in for the Purchasely paywall SDK's purchase states (not served).
sealed class State {
    object NotPurchased : State()
    class PurchaseComplete(val productId: String) : State()
    class RestorationComplete(val productIds: List<String>) : State()
}
