package io.purchasely.ext

// Stand-in for the Purchasely paywall SDK's event listener (not served).
interface EventListener {
    fun onEvent(event: PLYEvent)
}
