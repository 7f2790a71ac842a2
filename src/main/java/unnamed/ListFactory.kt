/*
 * The list that of returns is read-only and holds exactly the one item, null included.
 */
package unnamed

object ListFactory {
    fun <T> of(item: T): List<T> = listOf(item)
}
