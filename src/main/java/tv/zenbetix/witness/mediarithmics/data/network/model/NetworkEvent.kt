/*
 * Builds a user activity event and serialises it as JSON under the $ts, $event_name and
 * $properties keys.
 */
package tv.zenbetix.witness.mediarithmics.data.network.model

import org.json.JSONObject

/** One Mediarithmics user activity event: when, its name and its properties. */
class NetworkEvent(val ts: Long, val name: String, val properties: Map<String, Any?>) {
    fun toJson(): String = JSONObject()
        .put("\$ts", ts)
        .put("\$event_name", name)
        .put("\$properties", JSONObject(properties))
        .toString()

    /**
     * forEvent takes the name out of the data, e.g. {$event_name: share, id: 7} gives name share
     * and properties {id: 7}. With no name it uses $app_event, and a name that is not a string
     * throws ClassCastException.
     */
    companion object {
        /** A custom event: its name comes with the data, under "\$event_name". */
        fun forEvent(data: Map<String, Any?>): NetworkEvent =
            NetworkEvent(System.currentTimeMillis(), data["\$event_name"] as String? ?: "\$app_event", data - "\$event_name")

        // A page view keeps all the data as properties.
        fun forView(data: Map<String, Any?>): NetworkEvent = NetworkEvent(System.currentTimeMillis(), "\$page_view", data)
    }
}
