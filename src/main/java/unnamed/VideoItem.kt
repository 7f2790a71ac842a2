package unnamed

/** A video of an article: its player provider and the provider's id. */
data class VideoItem(val id: String?, val provider: String?, val title: String?)
