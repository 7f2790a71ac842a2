package unnamed

/** How a document's pages are drawn. */
enum class RenderType { Pdf, Picture }
