/*
 * Declares flush, which takes a LongSparseArray whose entries may be of any type.
 */
package unnamed

import android.util.LongSparseArray

/** A library cache that drops the entries it is handed. */
interface CacheHolder {
    fun flush(entries: LongSparseArray<*>)
}
