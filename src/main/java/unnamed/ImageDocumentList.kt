package unnamed

/** A document of images, each with its uri if it has one. */
class ImageDocumentList(val items: List<ImageDocument>) : Document
