package unnamed

/** An item's content, kept by its key, with the index it was last seen at. */
class CachedItemContent(var lastKnownIndex: Int, val key: Any, val contentType: Any?)
