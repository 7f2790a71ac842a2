package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

/** A row or column's measured children; orientation 1 lays them out horizontally. */
class RowColumnHelper(
    val orientation: Int,
    val crossAxisAlignment: CrossAxisAlignment,
    val measurables: List<Measurable>,
    val placeables: Array<Placeable?>,
)
