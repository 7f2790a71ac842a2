package unnamed

/** An item that a list sorts. */
interface SortableItem
