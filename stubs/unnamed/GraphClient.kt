package unnamed

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

// Stand-in for the account SDK's GraphQL client of the account API at [url]: posts an operation
// with its variables (and the user's token, if any) and returns the answer's "data" object.
class GraphClient(val url: String, val appId: String) {
    fun execute(operationName: String, variables: Map<String, Any?>, token: String? = null): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("x-app-id", appId)
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        val body = JSONObject().put("operationName", operationName).put("variables", JSONObject(variables))
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val reply = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        val errors = reply.optJSONArray("errors")
        if (errors != null && errors.length() > 0) throw IllegalStateException(errors.getJSONObject(0).getString("message"))
        return reply.getJSONObject("data")
    }
}
