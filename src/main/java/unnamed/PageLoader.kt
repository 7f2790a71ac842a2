/*
 * Holds page loads in a lock-free FIFO queue that any thread may add to.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

/** The reader's page loads: queued tasks that PageLoadCoroutine runs one after another. */
class PageLoader {
    val pendingLoads = ConcurrentLinkedQueue<PageLoadTask>()
}
