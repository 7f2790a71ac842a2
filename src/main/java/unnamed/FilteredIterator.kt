/*
 * Scans lazily: hasNext finds and caches the next match, and next hands it out and resets the
 * state to unknown, so the following call searches again.
 */
package unnamed

/** Iterates a [FilteredSequence]: yields the elements whose predicate result equals sendWhen. */
class FilteredIterator<T>(private val sequence: FilteredSequence<T>) : Iterator<T> {
    private val iterator = sequence.sequence.iterator()
    private var nextState = -1 // -1 unknown, 0 done, 1 next item ready
    private var nextItem: T? = null

    /**
     * Calls the predicate once per item; a match stops the scan, and running out marks the
     * iterator done for good.
     */
    private fun calcNext() {
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (sequence.predicate(item) == sequence.sendWhen) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    /**
     * Repeated calls reuse the cached match without advancing.
     */
    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): T {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextItem as T
        nextItem = null
        nextState = -1
        return result
    }
}
