/*
 * Opens the app-private "session" preferences file once, when the module is built.
 */
package unnamed

import android.content.Context

/** Where the user's session is kept: a private preferences file. */
class StorageModule(context: Context) : SessionSource {
    override val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
}
