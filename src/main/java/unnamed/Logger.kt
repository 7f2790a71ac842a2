/*
 * Logs to Android with the fixed tag App. debug and d are the same call, info logs at info level,
 * and log writes at verbose level.
 */
package unnamed

import android.util.Log

/** The app's debug log. */
object Logger {
    val instance: Logger
        get() = this

    fun debug(message: String) {
        Log.d("App", message)
    }

    fun info(message: String) {
        Log.i("App", message)
    }

    fun d(message: String) {
        Log.d("App", message)
    }

    fun log(vararg values: Any?) {
        Log.v("App", values.joinToString())
    }

    /** Logs [message] with the failure of [result], if it failed. */
    fun e(message: String, result: ApiResult<*>) {
        // A result with no error logs nothing, so the message is only written for a failure.
        result.error?.let { Log.e("App", message, it) }
    }
}
