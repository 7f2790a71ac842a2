/*
 * persistEvents is synchronized on the object; it appends the given events to the pair's list,
 * first creating an empty list for a pair it hasn't seen.
 */
package unnamed

import com.facebook.appevents.AccessTokenAppIdPair

/** Keeps the app events not yet sent, by app and token (the Facebook SDK's event store, internal there). */
object EventPersistence {
    val persisted = HashMap<AccessTokenAppIdPair, SessionEventList>()

    @Synchronized
    fun persistEvents(pair: AccessTokenAppIdPair, events: SessionEventList) {
        persisted.getOrPut(pair) { SessionEventList() }.events += events.events
    }
}
