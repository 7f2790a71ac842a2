package unnamed

/** The state of one item, built from its [source]. */
class ItemState(val source: Any)
