/*
 * Applies the platform fade transition; it must be called right after finish() to take effect.
 */
package unnamed

import android.app.Activity

object ActivityExit {
    /** Leaves with the fade the app uses for every screen it closes. */
    @JvmStatic
    fun afterFinish(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
