/*
 * Measures and places the children of a box-style layout: every child is stacked at the same
 * origin, and each is positioned within the final box size by the given alignment. The box takes
 * the size of its largest ordinary child, but never less than the incoming minimum. Children
 * flagged with `matchParentSize` in their `BoxChildData` do not affect that size. They are
 * measured afterwards, pinned to the size the other children produced. `equals` and `hashCode`
 * compare only the alignment and the propagation flag, so two policies built from the same pair
 * count as equal.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * `propagateMinConstraints` decides whether children inherit the parent's minimum size or may
 * shrink to zero.
 */
internal class BoxMeasurePolicy(
    private val alignment: Alignment,
    private val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.isEmpty()) {
            // With no children the box is exactly the parent's minimum size, so a 0..100
            // constraint yields a 0x0 layout.
            return layout(constraints.minWidth, constraints.minHeight) {}
        }
        // When min constraints are not propagated, a parent with a width range of 50..100 lets
        // children measure anywhere from 0 to 100.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            constraints.copy(minWidth = 0, minHeight = 0)
        }
        // A single child takes a shorter path that avoids allocating the placeable array.
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            // A lone `matchParentSize` child cannot size the box, so both child and box are fixed
            // at the parent's minimum.
            if (boxChildData != null && boxChildData.matchParentSize) {
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable = measurable.measure(
                    Constraints.fixed(constraints.minWidth, constraints.minHeight)
                )
            } else {
                placeable = measurable.measure(contentConstraints)
                // For example, with a minimum of 80x0 and a child of 40x30, the box becomes 80x30.
                boxWidth = maxOf(constraints.minWidth, placeable.width)
                boxHeight = maxOf(constraints.minHeight, placeable.height)
            }
            return layout(boxWidth, boxHeight) {
                placeInBox(placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
            }
        }

        // Slots are indexed like `measurables`, so placement order matches child order.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        var boxWidth = constraints.minWidth
        var boxHeight = constraints.minHeight

        // First measure non match parent size children to get the size of the Box.
        var hasMatchParentSizeChildren = false
        // Each child lands in exactly one of the two passes, so every slot is filled before
        // placement.
        measurables.forEachIndexed { index, measurable ->
            val boxChildData = measurable.parentData as? BoxChildData
            if (boxChildData != null && boxChildData.matchParentSize) {
                hasMatchParentSizeChildren = true
            } else {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                // With children of 40x30 and 60x20 under a zero minimum, the box grows to 60x30.
                boxWidth = maxOf(boxWidth, placeable.width)
                boxHeight = maxOf(boxHeight, placeable.height)
            }
        }

        // Now measure match parent size children, if any.
        if (hasMatchParentSizeChildren) {
            // The infinite constraints received from parent are treated as coming from
            // an unspecified (as small as possible) parent.
            val boundedWidth = if (boxWidth != Constraints.Infinity) boxWidth else 0
            // A box of 60x30 gives matchParentSize children the fixed constraints 60..60 by
            // 30..30; an infinite dimension instead gets a minimum of 0.
            val boundedHeight = if (boxHeight != Constraints.Infinity) boxHeight else 0
            val matchParentSizeConstraints = Constraints(
                minWidth = boundedWidth,
                maxWidth = boxWidth,
                minHeight = boundedHeight,
                maxHeight = boxHeight
            )
            measurables.forEachIndexed { index, measurable ->
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData != null && boxChildData.matchParentSize) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }

        // Position the children.
        return layout(boxWidth, boxHeight) {
            // The cast below relies on both passes having filled every slot.
            placeables.forEachIndexed { index, placeable ->
                placeable as Placeable
                placeInBox(placeable, measurables[index], layoutDirection, boxWidth, boxHeight, alignment)
            }
        }
    }

    /**
     * Compares the same two fields that `hashCode` combines, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, " +
            "propagateMinConstraints=$propagateMinConstraints)"
    }
}
