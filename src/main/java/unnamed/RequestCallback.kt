/*
 * Single-method callback; RequestFactory passes null when the request failed in any way.
 */
package unnamed

import org.json.JSONObject

/** Receives a Graph request's answer. */
fun interface RequestCallback {
    fun onCompleted(response: JSONObject?)
}
