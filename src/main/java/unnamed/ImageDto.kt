package unnamed

/** A news picture: its URL, caption, ratio, focus point ("x,y") and credit. */
class ImageDto(val url: String?, val caption: String?, val ratio: Double?, val focus: String?, val credit: String?)
