package unnamed

/** A category and whether the user keeps it in the home. */
class CategorySelection(val id: String, val selected: Boolean)
