package unnamed

/** A sortable item with its [sortKey]. */
class SortableItemImpl(val sortKey: String) : SortableItem
