package unnamed

/** The editorial sections of a category. */
class EditoItem(val needsPageId: Boolean)
