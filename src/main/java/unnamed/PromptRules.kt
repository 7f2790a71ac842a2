/*
 * Decides from two stored preferences whether the review may be asked for. shouldPrompt reads the
 * display count and the time of the last request, and recordShown advances both. The clock is
 * passed in, so tests can set the current time.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * When the in-app review may be asked for: fewer than [MAX_DISPLAYS] times in all, and not again
 * within [INTERVAL_MILLIS] of the last request. Kept in the app's default preferences.
 */
class PromptRules(context: Context, private val now: () -> Long = System::currentTimeMillis) {
    val preferences = AppUtils.getDefaultSharedPreferences(context)

    val displayCount: Long get() = preferences.getLong(DISPLAY_COUNT, 0L)

    /**
     * Example: a count of 2 with the last request 31 days ago gives true, while a count of 3 gives
     * false whatever the time.
     */
    fun shouldPrompt(): Boolean =
        displayCount < MAX_DISPLAYS && now() - preferences.getLong(LAST_REQUEST, 0L) >= INTERVAL_MILLIS

    /** One more display, requested now. */
    fun recordShown() {
        preferences.edit().putLong(DISPLAY_COUNT, displayCount + 1L).putLong(LAST_REQUEST, now()).apply()
    }

    companion object {
        const val DISPLAY_COUNT = "pref_in_app_review_display_count"
        const val LAST_REQUEST = "pref_in_app_review_last_request"
        const val MAX_DISPLAYS = 3L
        val INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
