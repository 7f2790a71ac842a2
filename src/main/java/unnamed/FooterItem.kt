package unnamed

/** A list's bottom bar: its text and the action it starts. */
data class FooterItem(val textResId: Int, val actionListener: ActionListener)
