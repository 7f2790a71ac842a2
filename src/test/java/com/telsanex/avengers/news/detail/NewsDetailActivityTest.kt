package com.telsanex.avengers.news.detail

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.milibris.prisma.hbr.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.StubServer

/** The article screen against stubs/stub_server.py: each job through the activity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()

        /** Runs the main looper until the view (looked up again each time) satisfies the check. */
        fun <T> ActivityScenario<NewsDetailActivity>.await(find: (NewsDetailActivity) -> T?): T {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                var found: T? = null
                onActivity { found = find(it) }
                found?.let { return it }
                Thread.sleep(50)
            }
            error("not shown in time")
        }

        fun NewsDetailActivity.shown(id: Int): View? =
            findViewById<View>(R.id.newsFragmentContainer).rootView.findViewsWithId(id).firstOrNull { it.isShown }

        private fun View.findViewsWithId(id: Int): List<View> =
            if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsWithId(id) } + listOfNotNull(takeIf { it.id == id })
            else listOfNotNull(takeIf { it.id == id })
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun online() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun articleOpenedByIdShowsItsTitleAndBody() {
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "a1", null)).use { scenario ->
            val title = scenario.await { (it.shown(R.id.titleTV) as TextView?)?.takeIf { t -> t.text.isNotEmpty() } }
            assertEquals("Leading remote teams", title.text.toString())
            scenario.onActivity {
                val body = shadowOf(it.shown(R.id.webView) as WebView).lastLoadDataWithBaseURL.data
                assertTrue(body, body.contains("Meet on a fixed rhythm"))
            }
        }
    }
}
