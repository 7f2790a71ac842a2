/*
 * A suspending lambda over a coroutine scope that carries a pending item and a continuation;
 * invoke returns Unit at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Processes one pending item. */
class ProcessItemTask(val item: PendingItem, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
