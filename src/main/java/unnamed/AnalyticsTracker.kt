package unnamed

import android.content.Context
import android.util.Log

/** Tracks what the user sees: one per screen, named by [screenName]; the app-wide one has none. */
class AnalyticsTracker(val context: Context, val screenName: String?) : IdentityService, AnalyticsProvider {
    override fun trackEvent(eventContainer: AnalyticsEvent) {
        Log.d("Tracker", "event $eventContainer")
    }

    override fun trackScreen(screen: TrackedScreen) {
        Log.d("Tracker", "screen ${screen.getScreenInfo()?.value ?: screen.javaClass.simpleName}")
    }
}
