/*
 * Marks the SDK ready only after preferences are set up; isInitialized is read-only from outside.
 */
package unnamed

import android.content.Context

/** The in-house video library: ready once initialised with the app's context. */
object YoupubSdk {
    var isInitialized = false
        private set

    fun init(context: Context) {
        AppPreferences.init(context)
        isInitialized = true
    }
}
