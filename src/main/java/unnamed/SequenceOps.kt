/*
 * Thin wrappers over lazy sequence operations; firstOrNull reads at most one element.
 */
package unnamed

object SequenceOps {
    fun firstOrNull(sequence: Sequence<*>) = sequence.firstOrNull()
    fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?) = sequence.mapNotNull(transform)
}
