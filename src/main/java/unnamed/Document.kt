package unnamed

/** A document to show: PDF files, a list of images, or one image. */
sealed interface Document
