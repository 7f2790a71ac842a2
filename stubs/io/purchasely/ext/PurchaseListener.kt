package io.purchasely.ext

// Stand-in for the Purchasely paywall SDK's purchase listener (not served).
interface PurchaseListener {
    fun onPurchaseStateChanged(state: State)
}
