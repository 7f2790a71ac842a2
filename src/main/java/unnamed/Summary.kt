package unnamed

/** A summary of a content: its id, slug and title. */
data class Summary(val id: String?, val slug: String?, val title: String?)
