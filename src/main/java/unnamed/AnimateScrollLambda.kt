package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

// Animates from 0 to the given distance, scrolling by the change in value on each frame
class AnimateScrollLambda(
    private val distance: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val offsetHolder: FloatHolder
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        // The holder should start at 0, matching the animation's start value, because every frame
        // scrolls by the difference from it.
        ValueAnimations.animate(0.0f, distance, 0.0f, animationSpec, ComposeSwitchLambda(1, offsetHolder, scope))
    }
}
