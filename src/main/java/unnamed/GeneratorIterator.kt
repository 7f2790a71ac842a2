package unnamed

class GeneratorIterator<T : Any> constructor(
    val source: GeneratorSequence<T>
) : Iterator<T> {
    /**
     * The value produced by the generator, kept here by [hasNext] until [next] returns it.
     */
    var nextValue: T? = null

    /**
     * State of [nextValue]:
     *   -2 initial state, need to ask the generator for the first value
     *   -1 need to ask the generator for the following value
     *   0 end state, no values left
     *   1 [nextValue] holds the value to return
     */
    var state: Int = -2

    /**
     * The first call uses source.getInitialValue(); later calls pass the previous value to
     * source.getNextValue. A null
     * result ends iteration, so the generator cannot yield null.
     */
    fun computeNext() {
        nextValue = if (state == -2) source.getInitialValue() else source.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        // Once state is 0 the source is never queried again and every next throws.
        if (state == 0) {
            throw NoSuchElementException()
        }
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // Marks the value consumed so the following hasNext or next asks the generator again.
        state = -1
        return result
    }
}
