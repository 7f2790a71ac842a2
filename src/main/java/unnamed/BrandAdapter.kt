package unnamed

/** The Brand table's column adapters. */
class BrandAdapter(val positionAdapter: Any, val kind: Int)
