/*
 * Declares a cached value that reports its own size in bytes.
 */
package unnamed

/** A cached value and its weight in bytes. */
interface CachedValue {
    val size: Int
}
