package unnamed

/** An action on the item at [index] of [source]. */
class ItemAction(val source: Any?, val index: Int)
