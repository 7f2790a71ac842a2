/*
 * Calls LazyLayoutPinnableItem for compiled callers, passing the item's content lambda through.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Lowered LazyLayoutPinnableItem: the item's content, which stays composed while pinned. */
object PinnableItems {
    /**
     * key and index identify the item to pinnedItems; content is invoked with the current composer
     * and a changed mask of 0.
     */
    fun pinnableItem(key: Any?, index: Int, pinnedItems: LazyLayoutPinnedItemList, content: ComposableLambda, composer: Composer, changed: Int) =
        ComposableInvoker.call(composer) { LazyLayoutPinnableItem(key, index, pinnedItems) { content.invoke(currentComposer, 0) } }
}
