/*
 * Forwards a pointer change to Compose's velocity tracker extension through a plain object
 * function.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

object VelocityTracking {
    fun addPointerChange(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
