/*
 * An immutable path node holding geometry, paint and stroke settings. fillType, strokeLineCap and
 * strokeLineJoin are integer codes that VectorBuilder maps to Compose values.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode

class VectorPathNode(
    val name: String, val pathData: List<PathNode>, val fillType: Int, val fill: Brush?, val fillAlpha: Float, val stroke: Brush?,
    val strokeAlpha: Float, val strokeWidth: Float, val strokeLineCap: Int, val strokeLineJoin: Int, val miterLimit: Float,
    val trimPathStart: Float, val trimPathEnd: Float, val trimPathOffset: Float,
)
