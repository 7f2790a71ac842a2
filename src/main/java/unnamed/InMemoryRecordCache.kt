/*
 * An in-memory Apollo normalized cache that keeps records in a map of entries, each carrying a max
 * age. Reads go through readRecord while holding lock, and expired entries are removed when read.
 * Writes merge new records into existing ones and collect the changed field keys. The same records
 * are then passed to the next cache, and the key sets are joined.
 */
package unnamed

import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.Record

class InMemoryRecordCache(
    maxSize: Int,
    val maxAgeMillis: Long,
) : NormalizedCacheBase() {

    /**
     * Monitor taken by loadRecord and loadRecords around every read.
     */
    val lock = PlatformSupport()

    /**
     * Keyed by record key; each entry holds the record, its maxAgeMillis and the timestamp that
     * readRecord checks.
     */
    val recordMap = LruMap<String, CacheEntry>(maxSize)

    @Suppress("UNCHECKED_CAST")
    override fun loadRecords(
        keys: Collection<String>,
        cacheHeaders: CacheHeaders,
    ): Collection<Record> {
        return synchronized(lock) { CacheReadLambda(keys, this, cacheHeaders).invoke() } as Collection<Record>
    }

    override fun loadRecord(key: String, cacheHeaders: CacheHeaders): Record? {
        return synchronized(lock) { CacheReadLambda(this, key, cacheHeaders).invoke() } as Record?
    }

    override fun storeRecords(
        records: Collection<Record>,
        cacheHeaders: CacheHeaders,
    ): Set<String> {
        // With "do-not-store", nothing is stored here or passed to next, and no keys are reported.
        if (cacheHeaders.hasHeader("do-not-store")) {
            return emptySet()
        }
        val changedKeys = records
            .flatMap { newRecord ->
                val oldRecord = loadRecord(newRecord.key, cacheHeaders)
                val (mergedRecord, changedFields) =
                    if (oldRecord == null) {
                        // For a new key the record is stored as it is, and all its field keys
                        // count as changed.
                        recordMap[newRecord.key] = CacheEntry(newRecord, maxAgeMillis)
                        null to newRecord.fieldKeys()
                    } else {
                        // For an existing key, mergeWith yields the merged record and the field
                        // keys that changed.
                        with(oldRecord.mergeWith(newRecord)) {
                            first to second
                        }
                    }
                // The merged record is null only on the new-key branch, so only an existing entry
                // is rewritten here.
                mergedRecord?.let {
                    recordMap[newRecord.key] = CacheEntry(
                        mergedRecord,
                        maxAgeMillis,
                    )
                }
                changedFields
            }
            .toSet()
        // The returned keys are the union of both caches' sets, so a key changed in both appears
        // once.
        val nextChangedKeys = next?.storeRecords(records, cacheHeaders) ?: emptySet()
        return changedKeys union nextChangedKeys
    }

    companion object {
        @JvmStatic
        fun readRecord(
            cache: InMemoryRecordCache,
            key: String,
            cacheHeaders: CacheHeaders,
        ): Record? {
            val entry = cache.recordMap[key]
            return entry?.let {
                val maxAgeMillis = it.maxAgeMillis
                val timestamp = it.timestamp
                // An entry is removed when expired or when "evict-after-read" is set, and a
                // negative maxAge never expires. With maxAge 1000, an entry stored at 5000 and
                // read at 6000 is expired, since 1000 >= 1000.
                if ((maxAgeMillis >= 0 && System.currentTimeMillis() - timestamp >= maxAgeMillis) ||
                    cacheHeaders.hasHeader("evict-after-read")
                ) {
                    cache.recordMap.remove(key)
                }
                // Expiry is checked again against the current time before returning.
                if (maxAgeMillis >= 0 && System.currentTimeMillis() - timestamp >= maxAgeMillis) {
                    null
                } else {
                    it.record
                }
            }
        }
    }
}
