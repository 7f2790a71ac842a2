/*
 * Logs to Logcat under one fixed tag. These methods log whatever debug holds, and debug reads
 * TrackingState's flag on every access.
 */
package unnamed

import android.util.Log

/** The tracking SDK's log. */
object TrackingManager {
    val debug: Boolean get() = TrackingState.isDebug

    fun logDebug(message: String) {
        Log.d("TAG-Witness", message)
    }

    fun logDetails(tracker: Any, details: Any?) {
        Log.d("TAG-Witness", "$tracker: $details")
    }

    fun logError(message: String, e: Throwable) {
        Log.e("TAG-Witness", message, e)
    }
}
