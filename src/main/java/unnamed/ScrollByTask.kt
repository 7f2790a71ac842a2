/*
 * Suspend block that scrolls a ScrollableState by a fixed pixel offset once launched.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope

/** Scrolls by [offset] pixels. */
class ScrollByTask(val state: ScrollableState, val offset: Float, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until done; near a bound, the distance consumed may be less than offset.
        state.scrollBy(offset)
    }
}
