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
}
