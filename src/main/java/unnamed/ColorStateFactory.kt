/*
 * Creates a mutable int state holding the packed Compose colour, converted to an ARGB int by
 * toArgb.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The background colour's state, starting at [color]. */
class ColorStateFactory(private val color: Long) : () -> MutableIntState {
    override fun invoke() = mutableIntStateOf(Color(color.toULong()).toArgb())
}
