/*
 * Each iterator() call returns a new FilteredIterator built from this instance, which holds
 * sequence, sendWhen and predicate.
 */
package unnamed

class FilteredSequence<T>(
  val sequence: Sequence<T>,
  val sendWhen: Boolean,
  val predicate: (T) -> Boolean
) : Sequence<T> {

  override fun iterator(): Iterator<T> = FilteredIterator(this)
}
