/*
 * Mirrors the stored text size and paywall banner flag in a state flow, so collectors of latest
 * see every text size change; missing keys read as 17 and false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the article screen's settings are kept, and their latest value as it changes. */
class SettingsSource(private val store: android.content.SharedPreferences) {
    private val state = MutableStateFlow(read())

    private fun read() = NewsPreferences(store.getFloat("textSize", DEFAULT_TEXT_SIZE), store.getBoolean("paywallBanner", false))

    fun latest(): Flow<NewsPreferences> = state

    fun setTextSize(size: Float) {
        store.edit().putFloat("textSize", size).apply()
        // apply updates the in-memory preferences at once, so this reread already sees the new
        // size.
        state.value = read()
    }

    val current: NewsPreferences
        get() = state.value

    companion object {
        const val DEFAULT_TEXT_SIZE = 17f
    }
}
