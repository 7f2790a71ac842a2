package unnamed

// Animates from 0 to the given distance, scrolling by the change in value on each frame
class AnimateScrollLambda(
    private val distance: Float,
    private val animationSpec: AnimationSpecification,
    private val offsetHolder: FloatHolder
) : suspend (ScrollingScope) -> Unit {

    override suspend fun invoke(scope: ScrollingScope) {
        // The holder should start at 0, matching the animation's start value, because every frame
        // scrolls by the difference from it.
        ValueAnimations.animate(0.0f, distance, 0.0f, animationSpec, ComposeSwitchLambda(1, offsetHolder, scope))
    }
}
