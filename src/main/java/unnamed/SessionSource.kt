/*
 * Implementations provide the SharedPreferences that hold the session.
 */
package unnamed

import android.content.SharedPreferences

/** Storage of the user's session. */
interface SessionSource {
    val preferences: SharedPreferences
}
