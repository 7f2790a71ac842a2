/*
 * Collects a lazy grid's item intervals in a mutable interval list.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.MutableIntervalList

/** A lazy grid's content: its intervals of items. */
class GridContent {
    val intervals = MutableIntervalList<GridInterval>()
}
