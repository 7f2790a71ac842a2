/*
 * Forwards a float animation to Compose's suspending animate and passes each frame's value and
 * velocity to block.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

object ValueAnimations {
    suspend fun animate(initial: Float, target: Float, velocity: Float, spec: AnimationSpec<Float>, block: Function2<Any?, Any?, Any?>): Unit =
        androidx.compose.animation.core.animate(initial, target, velocity, spec) { value, speed -> block(value, speed) }
}
