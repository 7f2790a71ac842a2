package unnamed

/** Computes the value to cache for a key. */
class ValueCache(val compute: (CacheKey) -> Any?)
