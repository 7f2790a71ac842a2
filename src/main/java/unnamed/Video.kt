package unnamed

import java.time.OffsetDateTime

/** One video of a [Slideshow]; duration in seconds, ratio of its thumbnail. */
data class Video(
    val id: String,
    val title: String?,
    val date: OffsetDateTime?,
    val duration: Int,
    val ratio: Float,
    val thumbnailUrl: String?,
    val thumbnailSource: String?,
)
