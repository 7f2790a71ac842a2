/*
 * Every instance gets its own default TrackerSettings.
 */
package unnamed

import android.content.Context

/** Tracks the app's own analytics events. */
class AnalyticsDelegate(val context: Context) : StatusTracker {
    override val settings = TrackerSettings()
}
