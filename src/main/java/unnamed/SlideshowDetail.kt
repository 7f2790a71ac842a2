package unnamed

/** A slideshow as the screen shows it: its title and its slides, in order, then the other slideshows. */
data class SlideshowDetail(val title: String?, val slides: List<Image>, val others: List<SlideshowLink> = emptyList())
