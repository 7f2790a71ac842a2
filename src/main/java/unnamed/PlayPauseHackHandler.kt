/*
 * Marks a short window after each play or pause command, during which isPlayOnGoing or
 * isPauseOnGoing returns true, then clears the flag on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The web player echoes the play and pause commands it is sent as events: for a short while after
 * the fragment sends one, the echo is not taken as the user's.
 */
class PlayPauseHackHandler {
    /**
     * Resets run on the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var playOnGoing = false
    private var pauseOnGoing = false

    fun init(fragment: BaseVideoPlayerFragment) {
        playOnGoing = false
        pauseOnGoing = false
    }

    fun onPlaySent() {
        playOnGoing = true
        // Play sent at 0 ms: an echo at 300 ms sees true, one at 600 ms sees false. Another send
        // within the window posts a second reset, and the earlier reset still clears the flag at
        // its own time.
        handler.postDelayed({ playOnGoing = false }, ECHO_MILLIS)
    }

    fun onPauseSent() {
        pauseOnGoing = true
        handler.postDelayed({ pauseOnGoing = false }, ECHO_MILLIS)
    }

    fun isPlayOnGoing() = playOnGoing

    fun isPauseOnGoing() = pauseOnGoing

    /**
     * Cancels pending resets but leaves both flags as they are.
     */
    fun clear() = handler.removeCallbacksAndMessages(null)

    companion object {
        const val ECHO_MILLIS = 500L
    }
}
