package net.wysistat.sdk

// Stand-in for the Wysistat audience-counter SDK (not served): each page hit is one request to
// the counter (the app's CounterApi), and so is each action hit, at the URL of the system property "counter.api.url".
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import unnamed.CounterApi

object Wysistat {
    private const val ACCOUNT = "app"

    private val api: CounterApi get() = run {
        Retrofit.Builder().baseUrl(System.getProperty("counter.api.url", "https://www.wysistat.com/"))
            .build().create(CounterApi::class.java)
    }

    fun send(pageName: String) = count(pageName, "")

    /** An action hit: one counter request named after the action, marked "action" (ParaWysistat). */
    fun sendAction(name: String) = count(name, "action")

    private fun count(pageName: String, special: String) {
        val now = System.currentTimeMillis()
        runBlocking {
            api.sendCounter(
                ACCOUNT, "android-app://$ACCOUNT", pageName, (now / 1000).toString(), "0x0", "", "", "", special,
                "", "", "", "", "", 1, 1, 1, 1, "", "", 0, 0, 0, 0, "", "", now.toString(),
            )
        }
    }
}
