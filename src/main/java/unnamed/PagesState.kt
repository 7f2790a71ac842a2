package unnamed

/** The reader's pages, as its page list shows them. */
class PagesState(val pages: List<PageFile>)
