package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that collects the reader's settings into the view holder each time its lifecycle
 * reaches CREATED, through repeatOnLifecycle.
 */
class LifecycleRepeatContinuation(
    private val viewHolder: VideoNewsViewHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewHolder.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewHolder.newsSettings.settingsSource.latest().collect { viewHolder.applyTextSize(it.textSize) }
        }
    }
}
