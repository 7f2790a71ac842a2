package unnamed

/** Holds a list screen's query. */
class Holder(val query: PageQuery)
