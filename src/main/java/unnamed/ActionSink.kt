/*
 * A single-method interface that takes a whole batch of entries at once.
 */
package unnamed

/** Receives the actions a list sends. */
fun interface ActionSink {
    fun submit(actions: List<ActionEntry>)
}
