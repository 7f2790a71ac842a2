/*
 * Lets callers depend on a deferred value through a single get method.
 */
package unnamed

/** A value computed on the first get() and kept for every later one. */
interface LazyHandle<T> {
    fun get(): T
}
