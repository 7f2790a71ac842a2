/*
 * Job completion handler that runs onFinished whatever the cause: normal end, failure or
 * cancellation.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/** Calls [onFinished] once a scroll job ends. */
class ScrollCompletionHandler(val state: ScrollableState, val onFinished: Function0<*>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onFinished()
    }
}
