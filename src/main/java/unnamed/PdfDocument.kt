package unnamed

/** A document of PDF files. */
class PdfDocument(val sources: List<String>) : Document
