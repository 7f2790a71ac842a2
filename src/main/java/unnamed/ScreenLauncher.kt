/*
 * Fun interface, so a lambda that takes an activity and options can implement it.
 */
package unnamed

import android.app.Activity

/** Starts a screen from [activity] with [options]. */
fun interface ScreenLauncher {
    fun launch(activity: Activity, options: Any?)
}
