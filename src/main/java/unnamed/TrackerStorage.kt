/*
 * Opens the default shared preferences once, when the tracker is built.
 */
package unnamed

import android.content.Context

/** Where a tracker keeps its flags: the app's default preferences. */
class TrackerStorage(context: Context) {
    val preferences = AppUtils.getDefaultSharedPreferences(context)
}
