/*
 * Bundles one animation with its transition and the state that holds its current value, plus
 * mutable bookkeeping that starts as "start on the next frame", a zero offset and not finished.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState

/** One animation of an InfiniteTransition, as its frame callback steps it (internal in Compose). */
class TransitionFrameState(
    val transition: InfiniteTransitionFrame,
    val animation: TargetBasedAnimation<Any?, AnimationVector>,
    val value: MutableState<Any?>,
) {
    var startOnTheNextFrame = true
    var playTimeNanosOffset = 0L
    var isFinished = false
}
