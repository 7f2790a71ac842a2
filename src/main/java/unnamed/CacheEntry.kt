package unnamed

/** A record in the memory cache, stamped with the time it was stored. */
class CacheEntry(val record: CacheRecord, val maxAgeMillis: Long) {
    val timestamp: Long = System.currentTimeMillis()
}
