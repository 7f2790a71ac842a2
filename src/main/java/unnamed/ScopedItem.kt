package unnamed

/** An item living in [scope]. */
class ScopedItem(val scope: ItemScope)
