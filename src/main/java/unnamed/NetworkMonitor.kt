/*
 * Exposes connectivity as a StateFlow that the network callback switches between CONNECTED and
 * DISCONNECTED. The callback only fires once it is registered with connectivityManager for
 * networkRequest, and until then status keeps its initial CONNECTED.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Watches connectivity while its screen is resumed. */
class NetworkMonitor(val connectivityManager: ConnectivityManager) {
    /**
     * No capabilities or transports are added, so the request matches any network.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
    val status = MutableStateFlow(NetworkStatus.CONNECTED)
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = status.update { NetworkStatus.CONNECTED }
        // Each lost call sets DISCONNECTED and each available call sets CONNECTED, whichever
        // network it names.
        override fun onLost(network: Network) = status.update { NetworkStatus.DISCONNECTED }
    }
}
