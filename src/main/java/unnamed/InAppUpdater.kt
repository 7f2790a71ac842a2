/*
 * Shared in-app update settings and state: a one-day ask interval, at most three asks, the request
 * code, the current activity and the install listener.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/** The in-app update's settings: how often and how many times a flexible update is asked for. */
object InAppUpdater {
    val askInterval = TimeUnit.DAYS.toMillis(1)
    const val maxAskCount = 3L
    const val requestCode = 4242
    /**
     * Held weakly, so the activity can still be garbage-collected.
     */
    var refActivity = WeakReference<FragmentActivity?>(null)
    var installListener: InstallListener? = null

    fun log(format: String, vararg args: Any?) {
        Log.d("InAppUpdater", String.format(format, *args))
    }
}
