/*
 * Reads RESPONSE_CODE and DEBUG_MESSAGE from the service's bundles and writes verbose log lines.
 */
package unnamed

import android.os.Bundle
import android.util.Log

/** The billing client's log and the response fields of its service's bundles. */
object BillingLogger {
    @JvmField
    val logLevel = Log.WARN

    /**
     * An Int or Long code comes back as an Int; a missing or differently typed value gives 6.
     */
    @JvmStatic
    fun getResponseCode(tag: String, bundle: Bundle): Int = when (val code = bundle.get("RESPONSE_CODE")) {
        is Int -> code
        is Long -> code.toInt()
        else -> 6
    }

    /**
     * A missing message gives an empty string.
     */
    @JvmStatic
    fun getDebugMessage(tag: String, bundle: Bundle): String = bundle.getString("DEBUG_MESSAGE").orEmpty()

    @JvmStatic
    fun logVerbose(tag: String, message: String) {
        Log.v(tag, message)
    }
}
