package unnamed

/** The Selections table's column adapter. */
class SelectionsAdapter(val itemsAdapter: ValueAdapter)
