/*
 * Positions a measured child inside a box-shaped layout.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Places a child in a box by its own alignment, else the box's. */
internal fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection, boxWidth: Int, boxHeight: Int, alignment: Alignment,
) {
    // A child's own alignment from its BoxChildData overrides the box's alignment.
    val childAlignment = (measurable.parentData as? BoxChildData)?.alignment ?: alignment
    // Center with a 40×20 child in a 100×60 box gives (30, 20); Start flips to the right under
    // RTL.
    val position = childAlignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection)
    // Uses place rather than placeRelative, because align has already mirrored the position for
    // RTL.
    placeable.place(position)
}
