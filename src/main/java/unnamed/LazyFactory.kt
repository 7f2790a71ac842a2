package unnamed

object LazyFactory {
    /** A value computed on first use, once, under a lock. */
    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue<T> = SynchronizedValueLazy(initializer)
}
