/*
 * Base for lazy-list items with a fixed index and a subclass-given key.
 */
package unnamed

/** An item at [index] of a lazy list, with its [key]. */
abstract class ItemBase(val index: Int) {
    abstract val key: Any
}
