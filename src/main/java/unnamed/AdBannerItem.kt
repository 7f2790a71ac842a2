package unnamed

/** A banner cell of a list, showing [ad]. */
data class AdBannerItem(val ad: AdUnit)
