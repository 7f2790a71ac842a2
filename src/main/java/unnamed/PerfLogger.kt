/*
 * A single, eagerly created instance that writes a fixed warning.
 */
package unnamed

import android.util.Log

/** Firebase Performance's logger. */
class PerfLogger private constructor() {
    fun log() {
        // Every call logs the same warning under the FirebasePerformance tag.
        Log.w("FirebasePerformance", "could not read performance logcat setting")
    }

    companion object {
        private val instance = PerfLogger()

        /**
         * Static, so Java callers can use it directly.
         */
        @JvmStatic
        fun getInstance(): PerfLogger = instance
    }
}
