package unnamed

/** Holds one computed value. */
class CachedValueBox(val value: CachedValue)
