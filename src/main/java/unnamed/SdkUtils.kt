/*
 * Reads an input stream fully into one string, closing it afterwards, and returns null for common
 * report parameters.
 */
package unnamed

import java.io.InputStream
import org.json.JSONObject

/** Helpers of the Facebook SDK. */
object SdkUtils {
    fun readStreamToString(stream: InputStream): String = stream.bufferedReader().use { it.readText() }

    /** The parameters every instrument report carries; none are set here. */
    fun commonParams(): JSONObject? = null
}
