package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.telsanex.data.model.news.Tag

/** Tracks what the user sees: one per screen, named by [screenName]; the app-wide one has none. */
class AnalyticsTracker(val context: Context, val screenName: String?) : IdentityService, WysistatTracker {
    override val settings = TrackerSettings()
    override val sendPageHits = true

    /** Sends [event]; the analytics SDK that receives it is not part of this build. */
    fun trackEvent(event: AnalyticsEvent) {}

    companion object {
        /** Reports a tag tapped on [screen]. */
        fun track(fragment: Fragment, screen: String, tag: Tag) {}
    }
}
