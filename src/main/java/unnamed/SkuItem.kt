package unnamed

/** One product asked for in a SKU-details query. */
class SkuItem(@JvmField val productId: String)
