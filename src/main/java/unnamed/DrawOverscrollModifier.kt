/*
 * Draws a composable's content, then the left, top, right and bottom edge effects of one
 * EdgeEffectOverscroll over it, in that order, and skips the effects while the container size is
 * empty. All state lives on that effect object: its effects, their reverse counterparts, the
 * padding and the container size are read here. Each side's draw result is folded into one flag,
 * and invalidateOverscroll is called once at the end if any side asked for more frames.
 */
package unnamed

import android.graphics.Canvas
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Modifier which draws the EdgeEffects of the provided [overscrollEffect].
 */
data class DrawOverscrollModifier(
    val overscrollEffect: EdgeEffectOverscroll
) : DrawModifier, InspectorValueInfo(NoInspectorInfo) {
    override fun ContentDrawScope.draw() {
        val scope = this
        // Content is drawn first so the edge effects paint on top of it.
        scope.drawContent()
        val effect = overscrollEffect
        if (!effect.containerSize.isEmpty()) {
            val drawCanvas = scope.drawContext.canvas
            effect.redrawSignal = effect.redrawState.value
            val canvas: Canvas = drawCanvas.nativeCanvas

            // Each side follows the same order: draw and finish the reverse effect if it has a
            // distance, then draw the main effect and pull the reverse by its distance.
            val firstReverse = effect.leftEffectNegation
            // A reverse effect with a nonzero distance is drawn through the opposite side's draw
            // method and then finished, so it shows for this pass only.
            if (EdgeEffects.distance(firstReverse) != 0.0f) {
                effect.drawRight(firstReverse, canvas)
                firstReverse.finish()
            }
            val firstEffect = effect.leftEffect
            var needsInvalidation: Boolean
            // A finished effect is not drawn and leaves the invalidation flag false for this side.
            if (!firstEffect.isFinished) {
                needsInvalidation = effect.drawLeft(firstEffect, canvas)
                // The reverse effect is pulled by the main effect's current distance.
                EdgeEffects.pullDistance(firstReverse, EdgeEffects.distance(firstEffect))
            } else {
                needsInvalidation = false
            }

            val secondReverse = effect.topEffectNegation
            if (EdgeEffects.distance(secondReverse) != 0.0f) {
                effect.drawBottom(secondReverse, canvas)
                secondReverse.finish()
            }
            val secondEffect = effect.topEffect
            val padding = effect.padding
            if (!secondEffect.isFinished) {
                // Taking the save count lets restoreToCount undo the translation before the next
                // side draws. For example, a bottom padding of 8.dp at density 2 shifts this
                // effect down 16 px.
                val save = canvas.save()
                canvas.translate(0.0f, with(scope) { padding.bottom.toPx() })
                val drawn = secondEffect.draw(canvas)
                canvas.restoreToCount(save)
                needsInvalidation = drawn || needsInvalidation
                EdgeEffects.pullDistance(secondReverse, EdgeEffects.distance(secondEffect))
            }

            val thirdReverse = effect.rightEffectNegation
            if (EdgeEffects.distance(thirdReverse) != 0.0f) {
                effect.drawLeft(thirdReverse, canvas)
                thirdReverse.finish()
            }
            val thirdEffect = effect.rightEffect
            if (!thirdEffect.isFinished) {
                // The draw call sits on the left of || so it always runs; with the operands
                // swapped, drawing would be skipped whenever the flag was already true.
                needsInvalidation = effect.drawRight(thirdEffect, canvas) || needsInvalidation
                EdgeEffects.pullDistance(thirdReverse, EdgeEffects.distance(thirdEffect))
            }

            val fourthReverse = effect.bottomEffectNegation
            if (EdgeEffects.distance(fourthReverse) != 0.0f) {
                val save = canvas.save()
                canvas.translate(0.0f, with(scope) { padding.bottom.toPx() })
                fourthReverse.draw(canvas)
                canvas.restoreToCount(save)
                fourthReverse.finish()
            }
            val fourthEffect = effect.bottomEffect
            if (!fourthEffect.isFinished) {
                needsInvalidation = effect.drawBottom(fourthEffect, canvas) || needsInvalidation
                EdgeEffects.pullDistance(fourthReverse, EdgeEffects.distance(fourthEffect))
            }

            // Request another frame while any effect is still animating.
            if (needsInvalidation) {
                effect.invalidateOverscroll()
            }
        }
    }

    override fun then(other: Modifier): Modifier = super.then(other)

    /**
     * foldIn and all treat this modifier as a single element, applying the operation or predicate
     * once, to this.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = operation.invoke(initial, this)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = predicate.invoke(this)
}
