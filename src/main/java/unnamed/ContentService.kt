package unnamed

/** The content API at [url], its answers read with [jsonMapper]. */
class ContentService(val url: String, val jsonMapper: JsonMapper)
