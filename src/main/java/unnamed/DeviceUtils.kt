/*
 * Looks up the activity service from the context on each call and returns its low-RAM flag.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object DeviceUtils {
    /** A device the system itself counts as low on memory. */
    fun isCheapDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
