package unnamed

import kotlinx.coroutines.CoroutineScope

/** Scrolls the list to [index]. */
class ScrollToItemTask(val state: ListScrollState, val index: Int, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.scrollToItem(index)
}
