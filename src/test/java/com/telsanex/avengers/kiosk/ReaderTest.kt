package com.telsanex.avengers.kiosk

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import android.widget.Button
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.kiosk.KioskTest.Companion.online
import unnamed.StubServer.waitFor
import com.telsanex.bliss.ui.reader.ReaderActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.telsanex.reader.tracking.sync.worker.UserTrackingWorker
import java.net.URL
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ArticleTemplate
import unnamed.ReaderArticleFragment
import unnamed.ReaderArticleViewModel
import unnamed.MagsViewModelFactory
import unnamed.ReaderTrackingDatabaseImpl
import unnamed.StubServer

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    @Test
    fun readerOpensADownloadedIssueAtAPageAndRecordsTheReadEvent() {
        online()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = MagsViewModelFactory.of(context).repository
        val download = GlobalScope.async(Dispatchers.IO) { repository.download("i101") }
        waitFor { download.isCompleted }
        download.getCompleted()

        ActivityScenario.launch<ReaderActivity>(ReaderActivity.intent(context, "i101", 3)).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<TextView>(R.id.pageLabel).text == "Page 3 / 4" }
            }
        }
        context as AvengersApplication
        val component = context.component
        val queries = (component.readerTrackingDatabase.get() as ReaderTrackingDatabaseImpl).trackerEventsQueries
        waitFor { queries.selectAll { it.getString(3)!! }.executeAsList().isNotEmpty() }
        val events = queries.selectAll { JSONObject(it.getString(3)!!) }.executeAsList()
        assertEquals(listOf("i101" to 3), events.map { it.getString("issueId") to it.getInt("page") })

        // The reader tracking worker sends them, and forgets them once sent.
        val work = GlobalScope.async(Dispatchers.IO) {
            (TestListenableWorkerBuilder.from(context, UserTrackingWorker::class.java)
                .setWorkerFactory(context.workManagerConfiguration.workerFactory).build() as CoroutineWorker).doWork()
        }
        waitFor { work.isCompleted }
        assertEquals(ListenableWorker.Result.success(), work.getCompleted())
        assertEquals(emptyList<String>(), queries.selectAll { it.getString(3)!! }.executeAsList())
        val received = JSONObject(URL(StubServer.url + "/tracking/received").readText()).getJSONArray("reader")
        assertEquals(3, received.getJSONObject(received.length() - 1).getJSONObject("event").getInt("page"))

        // Opened again without a page, it resumes where the user stopped.
        ActivityScenario.launch<ReaderActivity>(ReaderActivity.intent(context, "i101")).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<TextView>(R.id.pageLabel).text == "Page 3 / 4" }
                // The page label opens the page jump: a page on, and the dialog closes.
                activity.findViewById<TextView>(R.id.pageLabel).performClick()
                val jump = ShadowDialog.getLatestDialog()
                val next = (jump.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button
                assertEquals("Next page", next.text)
                next.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("Page 4 / 4", activity.findViewById<TextView>(R.id.pageLabel).text)
                assertFalse(jump.isShowing)
            }
        }
    }

    @Test
    fun readerArticleFillsItsTemplateAtTheReadersTextSize() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ReaderArticleFragment().apply { arguments = bundleOf("id" to "a1", "title" to "Lead", "number" to 3) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ViewModelProvider(fragment)[ReaderArticleViewModel::class.java]
            .show(ArticleTemplate("<div width='[widthViewport]'>[contentHtml][contentScripts]</div>", "<p>Text</p>", null))
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.readerWebView)
        val width = activity.resources.configuration.screenWidthDp
        assertEquals("<div width='$width'><p>Text</p></div>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertEquals(17, webView.settings.defaultFontSize)
    }
}
