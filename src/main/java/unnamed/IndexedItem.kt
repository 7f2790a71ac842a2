/*
 * Base for lazy-list items carrying a position and a subclass-supplied key.
 */
package unnamed

/** An item at [index] of a lazy list, known by the key [itemKey] gives. */
abstract class IndexedItem(val index: Int) {
    abstract fun itemKey(): Any
}
