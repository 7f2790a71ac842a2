/*
 * Adds every array element to the collection; true when it changed.
 */
package unnamed

object ArrayUtils {
    @JvmStatic
    fun <T> addAll(target: MutableCollection<in T>, elements: Array<out T>): Boolean = target.addAll(elements)
}
