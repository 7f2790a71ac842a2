package unnamed

/** A row of a news list; its view type picks its cell. */
abstract class ListItem(val viewType: Int)
