package unnamed

/** The tracking orchestrator; the tracking issue (11) brings the full class. */
open class AnalyticsManager {
    val firebaseTracker = UserProperties()

    fun trackEvent(event: TrackingEvent) = Unit

    fun setUser(id: String?, email: String?, type: String?, signup: Boolean) = Unit
}
