/*
 * Logs any value's text at debug level under the tag Debug; null logs as the text null.
 */
package unnamed

import android.util.Log

object DebugLogger {
    @JvmStatic
    fun log(value: Any?) {
        Log.d("Debug", value.toString())
    }
}
