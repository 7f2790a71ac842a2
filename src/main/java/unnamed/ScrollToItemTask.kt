/*
 * Suspend block that, once launched, moves a LazyListState straight to an item index without
 * animating.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls the list to [index]. */
class ScrollToItemTask(val state: LazyListState, val index: Int, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.scrollToItem(index)
}
