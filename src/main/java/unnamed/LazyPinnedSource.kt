package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

/** A lazy layout's state, as far as its items are concerned: the items pinned while out of view. */
class LazyPinnedSource(val pinnedItems: LazyLayoutPinnedItemList = LazyLayoutPinnedItemList())
