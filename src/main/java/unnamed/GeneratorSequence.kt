/*
 * A lazy sequence built from a seed function and a next function; iterator() builds a new
 * GeneratorIterator on each call.
 */
package unnamed

/** The standard library's generateSequence(seed, next), kept internal there. */
class GeneratorSequence<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
