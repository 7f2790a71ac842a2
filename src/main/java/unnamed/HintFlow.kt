/*
 * Holds the latest viewport hint for one direction.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The last viewport hint of one direction, and the flow it is sent on. */
class HintFlow {
    var value: ViewportHint? = null
    /**
     * replay 1 hands the newest hint to late collectors, and DROP_OLDEST keeps emission from
     * suspending.
     */
    val flow = MutableSharedFlow<ViewportHint>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
