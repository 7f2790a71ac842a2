/*
 * Debug-level logger; each message is formatted with String.format before logging.
 */
package unnamed

import android.util.Log

/** Logs the in-app review flow's steps. */
class ReviewLogger(private val tag: String) {
    fun log(message: String, vararg args: Any?) {
        Log.d(tag, message.format(*args))
    }
}
