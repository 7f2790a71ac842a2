package unnamed

import android.graphics.Canvas

/**
 * Modifier which draws the EdgeEffects of the provided [overscrollEffect].
 */
data class DrawOverscrollModifier(
    val overscrollEffect: nj
) : zc2, iz3(ci.j) {
    override fun c(drawScope: gm1) {
        val scope = drawScope as yo4
        scope.a()
        val effect = overscrollEffect
        // When this check is true nothing is drawn and no new frame is requested.
        if (!xp8.e(effect.p)) {
            val drawCanvas = scope.a.b.a()
            effect.l = effect.m.i()
            val canvas: Canvas = rh.a(drawCanvas)

            // Each side follows the same order: draw and finish the reverse effect if kv3.m
            // reports a nonzero value, then draw the main effect and copy its kv3.m value into the
            // reverse through kv3.r.
            val firstReverse = effect.j
            if (kv3.m(firstReverse) != 0.0f) {
                effect.h(scope, firstReverse, canvas)
                firstReverse.finish()
            }
            val firstEffect = effect.e
            var needsInvalidation: Boolean
            if (!firstEffect.isFinished) {
                needsInvalidation = effect.g(scope, firstEffect, canvas)
                kv3.r(firstReverse, kv3.m(firstEffect))
            } else {
                needsInvalidation = false
            }

            val secondReverse = effect.h
            if (kv3.m(secondReverse) != 0.0f) {
                effect.f(scope, secondReverse, canvas)
                secondReverse.finish()
            }
            val secondEffect = effect.c
            val layoutInfo = effect.a_3
            if (!secondEffect.isFinished) {
                // The translation is undone with restoreToCount so it does not shift the effects
                // drawn afterwards.
                val save = canvas.save()
                canvas.translate(0.0f, scope.L(layoutInfo.b.d()))
                val drawn = secondEffect.draw(canvas)
                canvas.restoreToCount(save)
                // draw runs before the || so it is never skipped by short-circuiting once
                // needsInvalidation is already true.
                needsInvalidation = drawn || needsInvalidation
                kv3.r(secondReverse, kv3.m(secondEffect))
            }

            val thirdReverse = effect.k
            if (kv3.m(thirdReverse) != 0.0f) {
                effect.g(scope, thirdReverse, canvas)
                thirdReverse.finish()
            }
            val thirdEffect = effect.f
            if (!thirdEffect.isFinished) {
                needsInvalidation = effect.h(scope, thirdEffect, canvas) || needsInvalidation
                kv3.r(thirdReverse, kv3.m(thirdEffect))
            }

            val fourthReverse = effect.i
            if (kv3.m(fourthReverse) != 0.0f) {
                val save = canvas.save()
                canvas.translate(0.0f, scope.L(layoutInfo.b.d()))
                fourthReverse.draw(canvas)
                canvas.restoreToCount(save)
                fourthReverse.finish()
            }
            val fourthEffect = effect.d
            if (!fourthEffect.isFinished) {
                needsInvalidation = effect.f(scope, fourthEffect, canvas) || needsInvalidation
                kv3.r(fourthReverse, kv3.m(fourthEffect))
            }

            // Request another frame while any effect is still animating.
            if (needsInvalidation) {
                effect.i()
            }
        }
    }

    override fun d(other: ez5): ez5 = b84.b(this, other)

    override fun e(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = operation.invoke(initial, this)

    override fun g(predicate: Function1<Any?, Boolean>): Boolean = predicate.invoke(this)
}
