package unnamed

/** Where the screens send their events and screen views. */
interface AnalyticsProvider {
    fun trackEvent(eventContainer: AnalyticsEvent)
    fun trackScreen(screen: TrackedScreen)
}
