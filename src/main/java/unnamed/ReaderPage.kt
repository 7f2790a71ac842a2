package unnamed

/** A page of the reader: a screen the reader's pager shows. */
interface ReaderPage
