/*
 * Buffers one key's events until eventsToPersist hands them over.
 */
package unnamed

/** The app events of one key, waiting to be sent. */
class AppEventsState {
    private val events = ArrayList<String>()

    fun addEvent(event: String) {
        events.add(event)
    }

    /**
     * Returns a copy and empties the buffer, so each event is handed over once.
     */
    fun eventsToPersist(): List<String> = ArrayList(events).also { events.clear() }
}
