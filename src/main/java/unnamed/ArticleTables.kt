package unnamed

/** The tables the article statements notify. */
typealias ArticleTables = QueryListeners
