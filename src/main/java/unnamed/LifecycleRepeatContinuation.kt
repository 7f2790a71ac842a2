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
            val applyTextSize = DispatchLambda(8, FontSizeController(ArticleTextBinding(viewHolder.binding.webView, viewHolder.binding.textInfo)))
            viewHolder.newsSettings.settingsSource.latest().collect { applyTextSize(it.textSize) }
        }
    }
}
