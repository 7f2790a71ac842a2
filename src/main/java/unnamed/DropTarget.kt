/*
 * contains takes a point as a Compose Offset and returns whether it hits the target.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

/** A drop target that can tell whether a point falls within its bounds. */
interface DropTarget {
    fun contains(point: Offset): Boolean
}
