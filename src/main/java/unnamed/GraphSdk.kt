/*
 * Keeps the application context that the caller sets, and builds the API path from it.
 */
package unnamed

import android.content.Context

/** The Facebook SDK's settings: the Graph API path and the application context it was started with. */
object GraphSdk {
    var context: Context? = null

    fun apiBasePath(): String = "v16.0/" + (context?.packageName ?: "")

    /**
     * Throws IllegalStateException until context has been set.
     */
    fun applicationContext(): Context = context ?: throw IllegalStateException("The SDK has not been initialized")
}
