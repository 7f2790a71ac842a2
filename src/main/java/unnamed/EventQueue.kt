/*
 * Keeps the queued events in store, with a single-thread executor for timed flushes; flush clears
 * store while holding store's lock.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

/** Facebook's app-event queue (internal in the SDK): a flush sends the queued events nowhere here. */
object EventQueue {
    val store = EventStore()
    val executor = Executors.newSingleThreadScheduledExecutor()
    var scheduledFlush: ScheduledFuture<*>? = null
    val flushRunnable = Runnable {
        // The handle is dropped before flushing, so no flush is left recorded as pending.
        scheduledFlush = null
        flush(FlushReason.TIMER)
    }

    fun flush(reason: FlushReason) = synchronized(store) { store.clear() }
}
