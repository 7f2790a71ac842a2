/*
 * Starts a Python server as a child process and reads its port from the first line the process
 * prints. It then publishes its URLs through system properties, so test classes call start before
 * their tests and stop after them. The other helpers support tests that hit it: online fakes an
 * internet-capable network, waitFor polls the main looper while answers arrive on other threads,
 * and texts collects what a screen shows from Views and Compose semantics alike.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Runs stubs/stub_server.py on a free loopback port and points the app's servers (content API, news API, kiosk catalogue, account, contact form) at it. */
object StubServer {
    /**
     * Kept so stop can destroy the child process; null when none runs.
     */
    private var server: Process? = null
    private val TRACKING_PROPERTIES = listOf("counter.api.url", "mediarithmics.api.url", "reader.tracking.url")
    /** The server's root URL, while it runs. */
    var url = ""

    fun start() {
        val process = ProcessBuilder("python3", "stubs/stub_server.py").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        // The first stdout line must read PORT followed by the number. readLine blocks until that
        // line arrives, and if the script exits first it gives null and start throws.
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        // All services share one port but get different bases: the content API's /graphql
        // endpoint, the news API's /news-api/ path and the account service's /account path, while
        // the kiosk and contact bases have no trailing slash.
        System.setProperty(ApiContentConfig.URL_PROPERTY, "http://127.0.0.1:$port/graphql")
        url = "http://127.0.0.1:$port/"
        // The three tracking properties all take the bare root URL, trailing slash included.
        TRACKING_PROPERTIES.forEach { System.setProperty(it, url) }
        System.setProperty("news.api.url", "http://127.0.0.1:$port/news-api/")
        System.setProperty(KioskApiConfig.URL_PROPERTY, "http://127.0.0.1:$port")
        System.setProperty("account.api.url", "http://127.0.0.1:$port/account")
        System.setProperty("contact.api.url", "http://127.0.0.1:$port")
    }

    /** The device is online: the app's network check lets its requests through. */
    fun online(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The internet capability is attached to the active network, so a check of the active
        // network's capabilities finds it.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // The library's AndroidViewModelFactory keeps the first Application it saw in a static; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds, while the app's network work answers on its own threads. */
    fun waitFor(done: () -> Boolean) {
        // 1200 rounds with 25 ms sleeps bound the wait to about 30 seconds, plus the time spent in
        // idle and done.
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The texts shown under [view], in layout order: non-blank text views and Compose text. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { visibleTexts(view, it) }

    private fun visibleTexts(view: View, into: MutableList<String>) {
        // Returning here prunes the whole subtree, since isShown is also false under a hidden
        // ancestor.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        // Compose hosts are read through their unmerged semantics tree, so each text node's
        // strings are added separately, in tree order, before any child views.
        if (view is RootForTest) semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), into)
    }

    private fun semanticTexts(node: SemanticsNode, into: MutableList<String>) {
        // Text is a list of annotated strings; a parent's strings are added before its children's.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { semanticTexts(it, into) }
    }

    fun stop() {
        // Every property start set is cleared, so no later test class sees this run's port.
        server?.destroy()
        server = null
        System.clearProperty(ApiContentConfig.URL_PROPERTY)
        TRACKING_PROPERTIES.forEach { System.clearProperty(it) }
        System.clearProperty("news.api.url")
        System.clearProperty(KioskApiConfig.URL_PROPERTY)
        System.clearProperty("account.api.url")
        System.clearProperty("contact.api.url")
    }
}
