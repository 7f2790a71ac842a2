/*
 * Default pager values: pages sit with no spacing between them.
 */
package unnamed

import androidx.compose.ui.unit.dp

object PagerValues {
    val defaultSpacing = 0.dp
}
