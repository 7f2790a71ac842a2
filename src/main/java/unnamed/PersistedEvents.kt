/*
 * A Serializable map of stored events, keyed by token and app id pair.
 */
package unnamed

/** App events kept on disk between sessions, by key. */
class PersistedEvents(val events: HashMap<AccessTokenAppIdPair, MutableList<String>> = HashMap()) : java.io.Serializable {
    fun addEvents(pair: AccessTokenAppIdPair, appEvents: List<String>) {
        // The first add for a key creates its list; later adds append in order and keep
        // duplicates.
        events.getOrPut(pair) { ArrayList() }.addAll(appEvents)
    }
}
