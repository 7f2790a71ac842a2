/*
 * Keeps the offset in Compose state, starting at zero, so readers recompose when it changes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** How far the pointer moved between the press and the release of the last gesture. */
class GestureOffsetHolder {
    val offset = mutableStateOf(Offset.Zero)
}
