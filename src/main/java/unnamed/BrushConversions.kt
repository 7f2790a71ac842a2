/*
 * Turns a packed colour into a SolidColor brush, or into null when it equals
 * ColorValue.UNSPECIFIED.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object BrushConversions {
    fun toBrush(color: Long): Brush? = if (color == ColorValue.UNSPECIFIED) null else SolidColor(Color(color.toULong()))
}
