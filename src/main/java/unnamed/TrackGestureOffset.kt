/*
 * Writes one gesture's net displacement, from first press to final release, into the holder. The
 * offset reads zero during the gesture and gets its value only after every pointer lifts. For
 * example, a press at (10, 20) and a release at (40, 5) store (30, -15).
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.util.fastAll

/**
 * The Initial pass and requireUnconsumed = false let the gesture be tracked even when children
 * consume its events.
 */
suspend fun AwaitPointerEventScope.trackGestureOffset(stateHolder: GestureOffsetHolder) {
    // Reset the offset as soon as the first pointer goes down
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    stateHolder.offset.value = Offset.Zero
    // Stays null until an event in which every pointer is up ends the loop.
    var up: PointerInputChange? = null
    // Wait until every pointer of the gesture has been released
    while (up == null) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // Every change in the event must be an up. While one finger of two is still down, the loop
        // keeps waiting.
        if (event.changes.fastAll { it.changedToUp() }) {
            // The first change's position is taken as the release point.
            up = event.changes[0]
        }
    }
    // Store how far the pointer moved between press and release
    stateHolder.offset.value = up.position - down.position
}
