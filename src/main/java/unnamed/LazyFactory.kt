/*
 * A static entry point that hands any initializer to SynchronizedValueLazy.
 */
package unnamed

object LazyFactory {
    /** A value computed on first use, once, under a lock. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = SynchronizedValueLazy(initializer)
}
