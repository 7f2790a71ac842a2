/*
 * Static log helpers: debug goes through Logger, warn and log go straight to Android's Log under
 * the tag "App".
 */
package unnamed

/** The app's log. */
class AppLogger {
    companion object {
        @JvmStatic
        fun debug(message: String) = Logger.debug(message)

        @JvmStatic
        fun warn(message: String) {
            android.util.Log.w("App", message)
        }

        @JvmStatic
        fun log(level: LogLevel, message: String) {
            // INFO maps to Android's INFO; every other level is written as DEBUG.
            android.util.Log.println(if (level == LogLevel.INFO) android.util.Log.INFO else android.util.Log.DEBUG, "App", message)
        }
    }
}
