/*
 * Gesture listener that reports confirmed single taps and consumes them.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/** Hands confirmed single taps, and nothing else, to its callback. */
class SingleTapListener(private val callback: SingleTapCallback) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Claiming every down is required, because the detector drops the rest of a gesture whose down
     * returns false.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callback.onSingleTap()
        return true
    }
}
