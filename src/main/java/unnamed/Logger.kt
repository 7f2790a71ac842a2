package unnamed

import android.util.Log

/** The app's debug log. */
object Logger {
    val instance: Logger
        get() = this

    fun log(message: String = "") {
        Log.v("App", message)
    }

    fun debug(message: String) {
        Log.d("App", message)
    }

    fun info(message: String) {
        Log.i("App", message)
    }
}
