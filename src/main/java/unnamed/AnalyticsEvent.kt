package unnamed

/**
 * One user action, as each tracker takes it: its category/action/label hit, its custom
 * dimensions, its Firebase event and its install-attribution event.
 */
data class AnalyticsEvent(
    val eppEvent: ScreenEvent? = null,
    val dimensions: List<AnalyticsParam>? = null,
    val firebaseEvent: FirebaseEvent? = null,
    val attributionEvent: AttributionEvent? = null,
)
