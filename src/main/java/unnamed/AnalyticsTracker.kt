package unnamed

import android.content.Context

/** Tracks what the user sees: one per screen, named by [screenName]; the app-wide one has none. */
class AnalyticsTracker(val context: Context, val screenName: String?) : IdentityService, WysistatTracker {
    override val settings = TrackerSettings()
    override val sendPageHits = true
}
