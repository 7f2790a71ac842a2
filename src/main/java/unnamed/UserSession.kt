/*
 * Gives a stable per-install user id: the stored one, or a new random UUID that is saved on first
 * read.
 */
package unnamed

import java.util.Locale
import java.util.UUID

/** The user of this install: an id kept in the session storage, and the locale. */
class UserSession(private val source: SessionSource, val locale: Locale) {
    /**
     * apply() writes to disk in the background, but the preferences hold the new id at once, so
     * the next read returns it.
     */
    val userId: String
        get() = source.preferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also { source.preferences.edit().putString(KEY_USER_ID, it).apply() }

    private companion object {
        const val KEY_USER_ID = "userId"
    }
}
