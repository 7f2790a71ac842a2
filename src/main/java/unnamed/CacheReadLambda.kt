/*
 * Reads one key or a collection of keys when invoked, checking the in-memory record cache before
 * its next layer. A record found only in the next layer is copied into recordMap with the cache's
 * maxAgeMillis, so the next read finds it in memory.
 */
package unnamed

import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.Record

/**
 * Reads records from an [InMemoryRecordCache], falling back to the next cache: several keys, or
 * one key.
 */
class CacheReadLambda private constructor(
    private val keys: Collection<String>?,
    private val key: String?,
    private val cache: InMemoryRecordCache,
    private val cacheHeaders: CacheHeaders,
) : () -> Any? {
    constructor(keys: Collection<String>, cache: InMemoryRecordCache, cacheHeaders: CacheHeaders) :
        this(keys, null, cache, cacheHeaders)

    constructor(cache: InMemoryRecordCache, key: String, cacheHeaders: CacheHeaders) :
        this(null, key, cache, cacheHeaders)

    /**
     * When neither layer has the key, the result stays null and nothing is stored.
     */
    private fun read(key: String): Record? =
        InMemoryRecordCache.readRecord(cache, key, cacheHeaders) ?: cache.next?.loadRecord(key, cacheHeaders)?.also {
            cache.recordMap[key] = CacheEntry(it, cache.maxAgeMillis)
        }

    /**
     * A collection gives a list of only the records found: keys a, b, c with only b present give
     * [b]. A single key gives its record or null.
     */
    override fun invoke(): Any? = keys?.mapNotNull { read(it) } ?: read(key!!)
}
