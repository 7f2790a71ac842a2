/*
 * add rejects null with IllegalArgumentException and ignores repeats; build copies the elements,
 * so later adds leave sets already built unchanged.
 */
package unnamed

/** Builds a set that keeps its elements in the order they were added, dropping repeats. */
class FixedSetBuilder(expectedSize: Int) {
    var hashTable: Array<Any?>? = null
    private val elements = LinkedHashSet<Any?>(expectedSize)

    fun addElement(element: Any?): FixedSetBuilder = add(element)

    fun add(element: Any?): FixedSetBuilder {
        elements.add(requireNotNull(element))
        return this
    }

    fun build(): Set<Any?> = java.util.Collections.unmodifiableSet(LinkedHashSet(elements))
}
