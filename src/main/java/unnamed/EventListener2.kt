package unnamed

/** Receives the web player's events. */
interface EventListener2 {
    fun onEventReceived(event: Event)
}
