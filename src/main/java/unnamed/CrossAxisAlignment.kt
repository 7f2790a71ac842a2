/*
 * A fun interface, so any lambda from free space and direction to an offset is an alignment.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** Where a row or column child sits across the axis, given the free [size]. */
fun interface CrossAxisAlignment {
    fun align(size: Int, layoutDirection: LayoutDirection): Int
}
