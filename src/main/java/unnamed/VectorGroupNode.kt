/*
 * An immutable group node: its transform, its clip path and its ordered children, which
 * VectorBuilder adds as groups or paths.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

class VectorGroupNode(
    val name: String, val rotation: Float, val pivotX: Float, val pivotY: Float, val scaleX: Float, val scaleY: Float,
    val translationX: Float, val translationY: Float, val clipPathData: List<PathNode>, val children: List<Any>,
)
