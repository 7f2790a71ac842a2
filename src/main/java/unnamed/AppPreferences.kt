/*
 * Holds the app's default SharedPreferences after init has run, and the hook its snackbars pass
 * through.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.android.material.snackbar.Snackbar

/** The app's default preferences (e.g. whether videos play with sound) and its look for its snackbars. */
object AppPreferences {
    /**
     * Set only by init; lateinit makes any earlier read throw
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    @Suppress("DEPRECATION")
    fun init(context: Context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun applySnackbarStyle(snackbar: Snackbar) = Unit
}
