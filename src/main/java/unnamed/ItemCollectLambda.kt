/*
 * Builds a coroutine body that, for every Unit received from the channel, resets the shared
 * scheduled flag and then sends snapshot apply notifications.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// Drains the channel; each element clears the scheduled flag and sends apply notifications.
fun itemCollectLambda(source: Channel<Unit>): suspend CoroutineScope.() -> Unit = {
    var cause: Throwable? = null
    try {
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            ApplyNotificationScheduler.scheduled.set(false)
            Snapshot.sendApplyNotifications()
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // Runs on normal end, failure or cancellation; cause is null unless the loop threw.
        ChannelConsumption.cancelConsumed(source, cause)
    }
}
