package unnamed

/**
 * An analytics event: its properties and the kind of the tracked action; and, as each tracker
 * takes a user action, its category/action/label hit, its custom dimensions, its Firebase event
 * and its install-attribution event.
 */
data class AnalyticsEvent(
    val name: String? = null,
    val properties: List<AnalyticsProperty> = emptyList(),
    val screen: String? = null,
    val section: String? = null,
    val origin: String? = null,
    val kind: Int = 0,
    val eppEvent: ScreenEvent? = null,
    val dimensions: List<AnalyticsParam>? = null,
    val firebaseEvent: FirebaseEvent? = null,
    val attributionEvent: AttributionEvent? = null,
)
