package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * transform receives a new MutablePreferences built from this one's map. That new instance is returned; this
 * receiver is not the one passed to transform.
 */
internal suspend fun Preferences.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    val mutablePreferences = this.toMutablePreferences()
    transform.invoke(mutablePreferences)
    return mutablePreferences
}
