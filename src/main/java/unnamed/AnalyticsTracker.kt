/*
 * Sends actions to Wysistat as a single string, and serves the identity and Wysistat tracker
 * interfaces with default settings and page hits on.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.telsanex.data.model.news.Tag
import net.wysistat.sdk.Wysistat

/** Tracks what the user sees: one per screen, named by [screenName]; the app-wide one has none. */
class AnalyticsTracker(val context: Context, val screenName: String?) : IdentityService, WysistatTracker {
    override val settings = TrackerSettings()
    override val sendPageHits = true

    /** Sends [event] (an action: its screen, name and label) to the audience counter. */
    fun trackEvent(event: AnalyticsEvent) {
        // Null parts are dropped, so screen home, name tap and no section give home::tap; three
        // nulls give an empty string.
        Wysistat.sendAction(listOfNotNull(event.screen, event.name, event.section).joinToString("::"))
    }

    companion object {
        /** Reports a tag tapped on [screen]. */
        fun track(fragment: Fragment, screen: String, tag: Tag) {}
    }
}
