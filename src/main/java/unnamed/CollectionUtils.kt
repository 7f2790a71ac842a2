/*
 * Returns a read-only copy that later changes to the input list do not affect.
 */
package unnamed

/** Collection helpers. */
object CollectionUtils {
    fun <T> toImmutableList(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}
