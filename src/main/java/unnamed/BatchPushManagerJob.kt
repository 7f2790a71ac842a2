/*
 * Runs as a suspend function: repeatOnLifecycle writes the notification state into optInState on
 * every move to STARTED and keeps the caller suspended until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Each time the app comes to the foreground, re-reads whether notifications are on (the user may have changed the system settings). */
class BatchPushManagerJob(private val manager: BatchPushManager, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.appLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            manager.optInState.value = BatchPushManager.areNotificationsEnabled(manager.config.application)
        }
    }
}
