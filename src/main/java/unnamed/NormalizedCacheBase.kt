package unnamed

/** A normalized cache in a chain: what it doesn't hold, [next] may (Apollo's NormalizedCache). */
abstract class NormalizedCacheBase {
    var next: NormalizedCacheBase? = null

    abstract fun loadRecord(key: String, cacheHeaders: RequestCacheHeaders): CacheRecord?

    abstract fun loadRecords(keys: Collection<String>, cacheHeaders: RequestCacheHeaders): Collection<CacheRecord>

    /** Stores the records; gives the keys of the fields that changed. */
    abstract fun storeRecords(records: Collection<CacheRecord>, cacheHeaders: RequestCacheHeaders): Set<String>
}
