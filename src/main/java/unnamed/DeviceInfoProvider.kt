/*
 * One method that turns a context into a text describing the device.
 */
package unnamed

import android.content.Context

/** Describes the device a tracker runs on. */
interface DeviceInfoProvider {
    fun getDeviceInfo(context: Context): String
}
