package unnamed

import android.util.Log

/** The app's error log. */
object Logger {
    /** Logs [message] with the failure of [result], if it failed. */
    fun e(message: String, result: ApiResult<*>) {
        result.error?.let { Log.e("App", message, it) }
    }
}
