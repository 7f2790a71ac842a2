package unnamed

/** An analytics event: its properties and the kind of the tracked action. */
data class AnalyticsEvent(
    val name: String?,
    val properties: List<AnalyticsProperty>,
    val screen: String?,
    val section: String?,
    val origin: String?,
    val kind: Int,
)
