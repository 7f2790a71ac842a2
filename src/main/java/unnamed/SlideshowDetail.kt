package unnamed

/** A slideshow as the screen shows it: its title and its slides, in order. */
data class SlideshowDetail(val title: String?, val slides: List<Image>)
