/*
 * Declares a chain of record caches. Subclasses load one record or many by key and store records,
 * reporting the changed field keys. next links a further cache, can be set at any time and is null
 * at the end of the chain.
 */
package unnamed

import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.Record

/** A normalized cache in a chain: what it doesn't hold, [next] may (Apollo's NormalizedCache). */
abstract class NormalizedCacheBase {
    var next: NormalizedCacheBase? = null

    abstract fun loadRecord(key: String, cacheHeaders: CacheHeaders): Record?

    abstract fun loadRecords(keys: Collection<String>, cacheHeaders: CacheHeaders): Collection<Record>

    /** Stores the records; gives the keys of the fields that changed. */
    abstract fun storeRecords(records: Collection<Record>, cacheHeaders: CacheHeaders): Set<String>
}
