/*
 * Answers online checks by querying the connectivity service again on each read of isConnected.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device is online now. */
class NetworkInfo(private val context: Context) {
    val isConnected: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the capabilities come back null, so the answer is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // The INTERNET capability only means the network claims internet access; it is not the
            // VALIDATED capability.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
