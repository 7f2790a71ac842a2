/*
 * batchEvents may return null as well as a list.
 */
package unnamed

/** Something that carries Batch events. */
interface BatchEventSender {
    fun batchEvents(): List<BatchEvent>?
}
