/*
 * A thin entry to Play's AppUpdateOptions builder for one update type.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateOptions

/** Play's in-app update options of an update type (0 flexible, 1 immediate). */
object UpdateOptions {
    fun newBuilder(type: Int): AppUpdateOptions.Builder = AppUpdateOptions.newBuilder(type)
}
