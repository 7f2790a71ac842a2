package unnamed

import android.util.Log

/** The app's debug log. */
object Logger {
    fun d(message: String) {
        Log.d("App", message)
    }

    fun log(vararg values: Any?) {
        Log.v("App", values.joinToString())
    }

    /** Logs [message] with the failure of [result], if it failed. */
    fun e(message: String, result: ApiResult<*>) {
        result.error?.let { Log.e("App", message, it) }
    }
}
