/*
 * Turns a tree of group and path nodes into a Compose ImageVector, one time only. nodes starts
 * with an empty root group. build walks the root's children depth-first: it opens a builder group
 * for each VectorGroupNode, adds that group's children and closes it, and adds each VectorPathNode
 * as a path. Integer codes in the nodes are mapped to Compose values as they are added.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Builds an ImageVector from a stack of groups, the root at the bottom. */
class VectorBuilder(
    private val name: String?, private val width: Float, private val height: Float, private val viewportWidth: Float,
    private val viewportHeight: Float, private val tint: Long, private val tintMode: Int, private val autoMirrored: Boolean, flags: Int,
) {
    val nodes = ArrayList<Any>().apply { add(GroupParams("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, PathData.EMPTY, 0)) }
    private var consumed = false

    fun checkNotConsumed() = check(!consumed) { "ImageVector.Builder is single use; create a new instance to create a new ImageVector" }

    fun build(): ImageVector {
        checkNotConsumed()
        // The builder is marked consumed before building, so a second build fails the check even
        // if this one throws.
        consumed = true
        val builder = ImageVector.Builder(name ?: "", width.dp, height.dp, viewportWidth, viewportHeight, Color(tint.toULong()),
            if (tintMode == 3) BlendMode.SrcOver else if (tintMode == 9) BlendMode.SrcAtop else BlendMode.SrcIn, autoMirrored)
        (nodes[0] as GroupParams).children.forEach { add(builder, it) }
        return builder.build()
    }

    /**
     * A node that is neither a VectorGroupNode nor a VectorPathNode is skipped without error.
     */
    private fun add(builder: ImageVector.Builder, node: Any) {
        if (node is VectorGroupNode) {
            builder.addGroup(node.name, node.rotation, node.pivotX, node.pivotY, node.scaleX, node.scaleY, node.translationX,
                node.translationY, node.clipPathData)
            node.children.forEach { add(builder, it) }
            // clearGroup closes the group opened above; without it, later siblings would nest
            // inside this group.
            builder.clearGroup()
        } else if (node is VectorPathNode) {
            // Any fillType other than 0 gives EvenOdd; cap codes other than 1 and 2 fall back to
            // Butt, and join codes other than 0 and 1 fall back to Bevel.
            builder.addPath(node.pathData, if (node.fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd, node.name,
                node.fill, node.fillAlpha, node.stroke, node.strokeAlpha, node.strokeWidth,
                when (node.strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                when (node.strokeLineJoin) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel },
                node.miterLimit, node.trimPathStart, node.trimPathEnd, node.trimPathOffset)
        }
    }
}
