package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** A session start with the trackers it goes to. */
class TrackSessionCommand(val activityRef: WeakReference<Activity>, val trackers: List<StatusTracker>)
