/*
 * Runnable wrapper, so that removing a lifecycle observer can be posted to a handler or executor
 * and run later.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Removes [observer] from [lifecycle] on the thread it runs on. */
class RemoveObserverTask(val lifecycle: Lifecycle, val observer: LifecycleObserver, val kind: Int) : Runnable {
    override fun run() = lifecycle.removeObserver(observer)
}
