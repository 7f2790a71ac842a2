/*
 * Buckets event strings by key, creating a key's AppEventsState on its first event.
 */
package unnamed

/** App events grouped by key. */
class AppEventCollection {
    private val stateMap = HashMap<AccessTokenAppIdPair, AppEventsState>()

    fun addEvent(pair: AccessTokenAppIdPair, event: String) {
        stateMap.getOrPut(pair) { AppEventsState() }.addEvent(event)
    }

    /**
     * A live view of the map's keys, not a copy.
     */
    fun keys(): Set<AccessTokenAppIdPair> = stateMap.keys

    fun getEvents(pair: AccessTokenAppIdPair): AppEventsState? = stateMap[pair]
}
