/*
 * Runs the two phases of a snap fling as suspend blocks started directly on the caller's
 * continuation. One is a spec animation to a known offset, and the other is a decay that stops at
 * a target. Each frame scrolls by the change since the last frame and reports the distance left
 * through onStep. Both return the part of offset not yet scrolled.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/** The snap fling's animations (internal to Compose foundation): scroll by each frame's delta, return the offset left. */
object MotionAnimations {
    fun animateToTarget(
        scope: ScrollScope, offset: Float, state: AnimationState<Float, AnimationVector1D>,
        spec: AnimationSpec<Float>, onStep: (Float) -> Unit, continuation: Continuation<Any?>
    ): Any? = suspend {
        var consumed = 0f
        state.animateTo(offset, spec) {
            val used = scope.scrollBy(value - consumed)
            consumed += used
            onStep(offset - consumed)
            // Stops when a frame scrolled nothing though some distance was left, as at a list
            // edge, so the animation does not run on with no effect.
            if (used == 0f && value != consumed) cancelAnimation()
        }
        offset - consumed
    }.startCoroutineUninterceptedOrReturn(continuation)

    fun animateDecay(
        scope: ScrollScope, targetOffset: Float, offset: Float, state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>, onStep: (Float) -> Unit, continuation: Continuation<Any?>
    ): Any? = suspend {
        var consumed = 0f
        state.animateDecay(spec) {
            // Once the decay passes the target, the delta is capped at the target minus what is
            // already used. With target 100, 90 used and value 130, it scrolls 10.
            val delta = if (abs(value) > abs(targetOffset)) targetOffset - consumed else value - consumed
            consumed += scope.scrollBy(delta)
            onStep(offset - consumed)
            if (abs(consumed) >= abs(targetOffset)) cancelAnimation()
        }
        offset - consumed
    }.startCoroutineUninterceptedOrReturn(continuation)
}
