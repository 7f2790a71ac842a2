package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector

/** An InfiniteTransition as its frame callback steps it (internal in Compose, which runs these frames). */
class InfiniteTransitionFrame(
    var startTimeNanos: Long,
    val animations: MutableVector<TransitionFrameState>,
    val isRunning: MutableState<Boolean>,
    val refreshChildNeeded: MutableState<Boolean>,
)
