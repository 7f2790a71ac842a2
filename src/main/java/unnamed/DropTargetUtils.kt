/*
 * A static-style helper that asks the target itself whether it contains the point.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object DropTargetUtils {
    fun containsPoint(target: DropTarget, point: Offset): Boolean = target.contains(point)
}
