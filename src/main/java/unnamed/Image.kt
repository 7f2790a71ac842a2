package unnamed

/** One image of a [Slideshow]. */
data class Image(
    val source: String?,
    val serie: String?,
    val title: String?,
    val size: Float?,
    val credit: String?,
    val caption: String?,
)
