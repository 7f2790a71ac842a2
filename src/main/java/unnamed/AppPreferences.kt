package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The app's default preferences, e.g. whether videos play with sound. */
object AppPreferences {
    lateinit var prefs: SharedPreferences

    @Suppress("DEPRECATION")
    fun init(context: Context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
