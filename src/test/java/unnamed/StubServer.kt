package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Runs stubs/stub_server.py on a free loopback port and points the app's content API at it. */
object StubServer {
    private var server: Process? = null

    fun start() {
        val process = ProcessBuilder("python3", "stubs/stub_server.py").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        System.setProperty(ApiContentConfig.URL_PROPERTY, "http://127.0.0.1:$port/graphql")
    }

    fun stop() {
        server?.destroy()
        server = null
        System.clearProperty(ApiContentConfig.URL_PROPERTY)
    }

    /** Puts the device online (Robolectric's has no network), as the app's network interceptor checks. */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
