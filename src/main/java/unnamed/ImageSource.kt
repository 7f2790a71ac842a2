package unnamed

/** Where an image is loaded from. */
data class ImageSource(val url: String)
