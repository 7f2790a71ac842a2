package unnamed

/**
 * Reads records from an [InMemoryRecordCache], falling back to the next cache: several keys, or
 * one key.
 */
class CacheReadLambda private constructor(
    private val keys: Collection<String>?,
    private val key: String?,
    private val cache: InMemoryRecordCache,
    private val cacheHeaders: RequestCacheHeaders,
) : () -> Any? {
    constructor(keys: Collection<String>, cache: InMemoryRecordCache, cacheHeaders: RequestCacheHeaders) :
        this(keys, null, cache, cacheHeaders)

    constructor(cache: InMemoryRecordCache, key: String, cacheHeaders: RequestCacheHeaders) :
        this(null, key, cache, cacheHeaders)

    private fun read(key: String): CacheRecord? =
        InMemoryRecordCache.readRecord(cache, key, cacheHeaders) ?: cache.next?.loadRecord(key, cacheHeaders)?.also {
            cache.recordMap[key] = CacheEntry(it, cache.maxAgeMillis)
        }

    override fun invoke(): Any? = keys?.mapNotNull { read(it) } ?: read(key!!)
}
