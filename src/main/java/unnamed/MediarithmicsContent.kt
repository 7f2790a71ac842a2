package unnamed

/** A page view for Mediarithmics. */
class MediarithmicsContent(val url: String?, val name: String?, val category: String?, val keywords: List<String>?)
