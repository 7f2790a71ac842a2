package unnamed

/** A tracker that sends events. */
interface AnalyticsTrackerImpl {
    fun track(event: AnalyticsEvent)
}
