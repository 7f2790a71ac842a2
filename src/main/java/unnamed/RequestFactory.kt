/*
 * Sends Graph API POSTs on a new thread: executeAsync writes a Request's JSON params as the body
 * to host plus path and hands the parsed answer to its callback.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONObject

/** Builds Graph API requests. */
object RequestFactory {
    /**
     * Read on each execution, so a change redirects later requests.
     */
    var host = "https://graph.facebook.com/"

    fun newPostRequest(token: String?, path: String, params: JSONObject, callback: RequestCallback?) = Request(path, params, callback)

    class Request(val path: String, val params: JSONObject, val callback: RequestCallback?) {
        fun executeAsync() = thread {
            // Any failure, including an error status whose inputStream throws, gives null; the
            // callback runs on this worker thread.
            val answer = runCatching {
                val connection = URL(host + path).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(params.toString().toByteArray()) }
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            }.getOrNull()
            callback?.onCompleted(answer)
        }
    }
}
