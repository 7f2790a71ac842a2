package unnamed

/** A slideshow ready for display: its images and videos, and the other slideshows. */
data class Slideshow(
    val id: String,
    val slug: String?,
    val coverUrl: String?,
    val genericId: String?,
    val others: List<SlideshowLink>,
    val images: List<Image>,
    val videos: List<Video>,
)
