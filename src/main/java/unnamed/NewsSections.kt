/*
 * Groups one home section's values; build only forwards to the constructor. Data-class equality
 * compares every field, and openAll by identity, since OpenAllAction keeps Any's equals.
 */
package unnamed

import androidx.annotation.StringRes

/** A home section of news: its news, title, "open all" label, list type and action. */
data class NewsSections(
    val news: List<*>,
    @StringRes val title: Int,
    @StringRes val openAllLabel: Int,
    val type: Int,
    val openAll: OpenAllAction,
) {
    companion object {
        fun build(news: List<*>, title: Int, openAllLabel: Int, type: Int, openAll: OpenAllAction) =
            NewsSections(news, title, openAllLabel, type, openAll)
    }
}
