/*
 * Exposes Compose's RectangleShape under one shared name.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape

object BasicShapes {
    val rectangle = RectangleShape
}
