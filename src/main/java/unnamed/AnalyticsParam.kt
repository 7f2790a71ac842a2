package unnamed

/** A custom dimension of a hit. */
data class AnalyticsParam(val name: String, val value: String?)
