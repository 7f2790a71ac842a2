/*
 * Joins items through transform, using ", " when the separator is null.
 */
package unnamed

object CollectionOps {
    /** joinToString with the default separator ", "; the flags of the lowered call are ignored. */
    fun joinToString(items: List<*>, separator: String?, transform: (Any?) -> CharSequence, flags: Int): String =
        items.joinToString(separator ?: ", ", transform = transform)
}
