package unnamed

/** A document of one image. */
class ImageDocument(val source: String, val uri: String? = source) : Document
