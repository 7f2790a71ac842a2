package unnamed

/** An ad banner block. */
class AdItem(val needsPageId: Boolean)
