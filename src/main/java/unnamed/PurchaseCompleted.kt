package unnamed

/** The purchase of [productId] is confirmed. */
class PurchaseCompleted(val productId: String)
