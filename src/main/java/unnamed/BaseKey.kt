package unnamed

/** A cache key: each kind of key defines its own equality. */
abstract class BaseKey
