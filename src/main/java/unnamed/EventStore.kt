/*
 * Keeps the queued events by pair. eventsFor creates and stores an empty list for a pair it hasn't
 * seen, so it returns non-null.
 */
package unnamed

import com.facebook.appevents.AccessTokenAppIdPair

/** The queued app events, by app and token (internal in the Facebook SDK). */
class EventStore {
    private val sessions = HashMap<AccessTokenAppIdPair, SessionEventList>()

    fun eventsFor(pair: AccessTokenAppIdPair): SessionEventList? = sessions.getOrPut(pair) { SessionEventList() }

    /**
     * Sums the list sizes over all pairs; zero when nothing is queued.
     */
    fun eventCount(): Int = sessions.values.sumOf { it.events.size }

    fun clear() = sessions.clear()
}
