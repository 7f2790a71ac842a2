/*
 * modifyParentData ignores the parent data it receives and returns this object, replacing any
 * value set earlier.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/** A box child's own alignment, and whether it takes the box's size once the others are measured. */
class BoxChildData(var alignment: Alignment, var matchParentSize: Boolean) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@BoxChildData
}
