package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** A vector group being built: its transform, clip and children. */
class GroupParams(
    val name: String, val rotation: Float, val pivotX: Float, val pivotY: Float, val scaleX: Float, val scaleY: Float,
    val translationX: Float, val translationY: Float, val clipPathData: List<PathNode>, flags: Int,
    val children: MutableList<Any> = ArrayList(),
)
