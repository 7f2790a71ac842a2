/*
 * Stores the API token in a private shared-preferences file named auth, read and written through
 * the token property.
 */
package unnamed

import android.content.Context

/** Keeps the API token that AuthInterceptor sends. */
class NetworkModule(context: Context) {
    private val preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    /**
     * Writes go through apply, so they are asynchronous; assigning null removes the key, after
     * which the getter returns null.
     */
    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit().putString("token", value).apply()
}
