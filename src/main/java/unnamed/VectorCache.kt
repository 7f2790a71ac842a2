/*
 * Maps a theme key to its parsed entry, held weakly so the entry can be garbage collected.
 */
package unnamed

/** Parsed vector drawables, per theme and resource. */
class VectorCache {
    val cacheMap = HashMap<VectorCacheKey, java.lang.ref.WeakReference<VectorCacheEntry>>()
}
