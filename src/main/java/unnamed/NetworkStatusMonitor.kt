package unnamed

import android.net.ConnectivityManager

/** Whether the device is online. */
class NetworkStatusMonitor(
    private val manager: ConnectivityManager,
    private val eventBus: AppEventBus,
    private val dispatchers: DispatcherProvider,
)
