package unnamed

/** A list's top bar, with its text. */
data class HeaderItem(val textResId: Int)
