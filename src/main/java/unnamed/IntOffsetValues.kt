/*
 * Exposes IntOffset's companion and 0L, the packed form of offset (0, 0).
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

object IntOffsetValues {
    val COMPANION = IntOffset.Companion
    val ZERO = 0L
}
