/*
 * Passes each player event it receives to the callback, which has to be set before the first event
 * arrives.
 */
package unnamed

class EventCallbackAdapter() : PlayerEventListener {

    lateinit var callback: (Event) -> Unit

    constructor(callback: (Event) -> Unit) : this() {
        this.callback = callback
    }

    override fun onEventReceived(event: Event) {
        callback(event)
    }
}
