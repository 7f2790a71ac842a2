/*
 * Exposes a list screen's content view, header view and empty view separately.
 */
package unnamed

import android.view.View

/** A list screen's parts. */
interface ListScreen {
    fun contentView(): View
    fun headerView(): View
    fun emptyView(): View
}
