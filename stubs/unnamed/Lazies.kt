package unnamed

// Stand-in for the account SDK's lazy values.
object Lazies {
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
}
