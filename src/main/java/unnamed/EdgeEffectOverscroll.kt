/*
 * Holds eight platform edge effects, one per side and one pulling the other way, the container
 * size the rotated draws use, and a Compose int state bumped to ask for redraws. Each side is
 * drawn by rotating and shifting the canvas so the effect, which draws along its top edge, lands
 * on that side, and then restoring the canvas.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * The overscroll of a scrolling container: an Android edge effect on each side, and its negation
 * (the effect pulled back from the other side), drawn by [DrawOverscrollModifier].
 */
class EdgeEffectOverscroll(context: Context) {
    /**
     * Must be set before drawing; at Size.Zero the shifts are all zero and the side effects land
     * on the wrong edges.
     */
    var containerSize = Size.Zero
    val padding = EdgePadding(0.dp)
    val redrawState = mutableIntStateOf(0)
    var redrawSignal = 0
    val leftEffect = EdgeEffect(context)
    val topEffect = EdgeEffect(context)
    val rightEffect = EdgeEffect(context)
    val bottomEffect = EdgeEffect(context)
    val leftEffectNegation = EdgeEffect(context)
    val topEffectNegation = EdgeEffect(context)
    val rightEffectNegation = EdgeEffect(context)
    val bottomEffectNegation = EdgeEffect(context)

    /** Draws an effect rotated onto the left edge; true while it still animates. */
    fun drawLeft(edge: EdgeEffect, canvas: Canvas) = drawRotated(edge, canvas, 270f, -containerSize.height, 0f)

    fun drawRight(edge: EdgeEffect, canvas: Canvas) = drawRotated(edge, canvas, 90f, 0f, -containerSize.width)

    /**
     * The effect's point (x, y) maps to (width - x, height - y), so its origin lands on the
     * bottom-right corner and its edge runs along the bottom.
     */
    fun drawBottom(edge: EdgeEffect, canvas: Canvas) = drawRotated(edge, canvas, 180f, -containerSize.width, -containerSize.height)

    /**
     * Rotation is applied after the translation: with 90 degrees and a shift of minus the width,
     * (x, y) maps to (width - y, x), which puts the edge on the right side.
     */
    private fun drawRotated(edge: EdgeEffect, canvas: Canvas, degrees: Float, dx: Float, dy: Float): Boolean {
        val save = canvas.save()
        canvas.rotate(degrees)
        canvas.translate(dx, dy)
        val animating = edge.draw(canvas)
        // Restoring to the saved count undoes the rotation and shift, along with any saves the
        // effect left behind.
        canvas.restoreToCount(save)
        return animating
    }

    /** Asks for another frame. */
    fun invalidateOverscroll() {
        // Changing the state makes drawing code that reads it run again on the next frame.
        redrawState.intValue++
    }
}
