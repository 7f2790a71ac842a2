package unnamed

/** Where the viewer is in a paged list: how far before the first and after the last loaded item. */
data class ViewportHint(val presentedItemsBefore: Int, val presentedItemsAfter: Int)
