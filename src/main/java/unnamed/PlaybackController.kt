/*
 * Two calls that a screen makes as it stops and returns.
 */
package unnamed

/** A player that pauses and resumes with its screen. */
interface PlaybackController {
    fun pause()
    fun resume()
}
