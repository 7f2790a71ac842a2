package unnamed

import android.util.Log

/** The app's debug log. */
object AppLog {
    fun log(message: String = "") {
        Log.d("AppLog", message)
    }
}
