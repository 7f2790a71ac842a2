package unnamed

/** A slideshow ready for display: its images and videos. */
data class Slideshow(
    val id: String,
    val slug: String?,
    val coverUrl: String?,
    val genericId: String?,
    val images: List<Image>,
    val videos: List<Video>,
)
