/*
 * A single-method contract through which a player reports each VideoEvent.
 */
package unnamed

/** Receives a video player's events. */
interface VideoEventListener {
    fun onVideoEvent(event: VideoEvent)
}
