package unnamed

/** An ad list (smart feed) block. */
class AdListItem(val needsPageId: Boolean)
