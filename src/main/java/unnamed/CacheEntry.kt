/*
 * Pairs a record with its maximum age and the wall-clock time, in milliseconds, at which the entry
 * was built.
 */
package unnamed

import com.apollographql.apollo.cache.normalized.api.Record

/** A record in the memory cache, stamped with the time it was stored. */
class CacheEntry(val record: Record, val maxAgeMillis: Long) {
    val timestamp: Long = System.currentTimeMillis()
}
