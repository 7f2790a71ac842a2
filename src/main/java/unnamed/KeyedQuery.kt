package unnamed

/** A query selecting by one key. */
class KeyedQuery(val key: String?)
