/*
 * Builds a column MeasurePolicy. Each child is measured with the parent's maximum sizes but no
 * minimums, stacked vertically by the arrangement and placed horizontally by the alignment.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.layout.Arrangement

/** A column: children one below the other, each placed by the horizontal alignment. */
object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            // The widest child, but no less than minWidth: widths 50 and 70 with minWidth 100 give
            // 100.
            val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0).coerceAtMost(constraints.maxWidth)
            val sizes = placeables.map { it.height }.toIntArray()
            // The summed heights, clamped to the constraints: heights 20 and 30 with maxHeight 40
            // give 40, so later children can extend past the bottom.
            val height = sizes.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
            val positions = IntArray(sizes.size)
            // The arrangement fills positions with each child's top offset within that height.
            with(arrangement) { arrange(height, sizes, positions) }
            layout(width, height) {
                placeables.forEachIndexed { i, p -> p.place(alignment.align(p.width, width, layoutDirection), positions[i]) }
            }
        }
}
