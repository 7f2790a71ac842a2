package unnamed

import android.content.Context

/** Tracks the app's audience, for the app as a whole. */
class Tracker(val context: Context, val screenName: String?) {
    /** Builds trackers. */
    class Factory {
        fun create(context: Context, screenName: String?): Tracker? = Tracker(context, screenName)
    }
}
