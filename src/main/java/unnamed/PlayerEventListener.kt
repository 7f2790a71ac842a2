/*
 * The callback for each event the web player sends.
 */
package unnamed

/** Receives the web player's events. */
interface PlayerEventListener {
    fun onEventReceived(event: Event)
}
