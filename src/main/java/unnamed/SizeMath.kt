/*
 * Packs an integer width and height into a Compose Size's packed long.
 */
package unnamed

import androidx.compose.ui.geometry.Size

object SizeMath {
    fun packSize(width: Int, height: Int) = Size(width.toFloat(), height.toFloat()).packedValue
}
