package unnamed

/**
 * A slideshow as a link to it (the fields of [SlideshowSelections]): its id, title and web link, whose
 * last segment is the slideshow's thread id (.../slideshows/7).
 */
data class SlideshowLink(val id: String, val title: String?, val url: String?)
