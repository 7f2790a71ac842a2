/*
 * Each invocation creates a new ScrollState at the initial pixel offset.
 */
package unnamed

import androidx.compose.foundation.ScrollState

/** Creates the scroll state at its initial position. */
class ScrollStateFactory(private val initial: Int) : () -> ScrollState {
    override fun invoke() = ScrollState(initial)
}
