/*
 * Thin wrappers over Android's Log at debug, warn and error levels, all under the tag "AppLog";
 * the message defaults to empty.
 */
package unnamed

import android.util.Log

/** The app's debug log. */
object AppLog {
    fun log(message: String = "") {
        Log.d("AppLog", message)
    }

    fun warn(message: String = "") {
        Log.w("AppLog", message)
    }

    fun error(message: String = "") {
        Log.e("AppLog", message)
    }
}
