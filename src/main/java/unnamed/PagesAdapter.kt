package unnamed

/** The reader's pages adapter. */
typealias PagesAdapter = com.telsanex.bliss.ui.reader.ReaderActivity.PagesAdapter
