/*
 * Holds the part of an Animatable that an animation frame touches: each frame copies the scope's
 * value into internalValue, and clampToBounds applies the supplied clamp.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.runtime.MutableState

/**
 * An Animatable as its runAnimation frame reads it (internal in Compose, which runs these frames):
 * the value it shows and the clamp to its bounds.
 */
class AnimatableFrame(val internalValue: MutableState<Any?>, private val clamp: (Any?) -> Any?) {
    fun updateState(scope: AnimationScope<*, *>) {
        internalValue.value = scope.value
    }

    fun clampToBounds(value: Any?): Any? = clamp(value)
}
