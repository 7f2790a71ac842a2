package unnamed

/** Where a list was scrolled to. */
class ListState(val position: Int)
