package unnamed

/** The arguments of a paged select: an id, a date, the page's size and offset. */
class PageArgs(val id: String, val date: Any, val limit: Long, val offset: Long)
