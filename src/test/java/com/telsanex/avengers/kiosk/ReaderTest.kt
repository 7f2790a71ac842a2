/*
 * Reader tests under Robolectric. One opens a downloaded issue at a page and follows its read
 * event through the tracking worker to the stub, then resumes at the last page, opens article mode
 * and uses the page jump dialog. Others decode a page under native graphics and refuse the
 * articles of an unbought issue. The last fills an article template at the reader's text size.
 */
package com.telsanex.avengers.kiosk

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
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
import java.net.URL
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ArticleTemplate
import unnamed.ReaderArticleFragment
import unnamed.ReaderArticleViewModel
import unnamed.MagsViewModelFactory
import unnamed.ReaderTrackingDatabaseImpl
import unnamed.StubServer

/**
 * GlobalScope needs opting in as a delicate API.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    /**
     * The stub server is up for the whole class.
     */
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
        // The download runs on IO, off the main thread, and the test polls for its end.
        val download = GlobalScope.async(Dispatchers.IO) { repository.download("i101") }
        waitFor { download.isCompleted }
        // Rethrows a failed download here.
        download.getCompleted()

        // WorkManager runs the reader tracking work that the recorded event queues.
        context as AvengersApplication
        // A test WorkManager with the app's own worker factory; the synchronous executor runs work
        // at once on the thread that enqueues it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setWorkerFactory(context.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        // Issue i101 opened at page 3 of its 4.
        ActivityScenario.launch<ReaderActivity>(ReaderActivity.intent(context, "i101", 3)).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<TextView>(R.id.pageLabel).text == "Page 3 / 4" }
            }
        }
        // The read event reaches the reader tracking endpoint, and leaves the local table once sent.
        val queries = (context.component.readerTrackingDatabase.get() as ReaderTrackingDatabaseImpl).trackerEventsQueries
        // Fetches the stub's record of received tracking on every call and takes its reader array.
        val received = { JSONObject(URL(StubServer.url + "/tracking/received").readText()).getJSONArray("reader") }
        // Done when the stub has an event and the local tracking table is empty.
        waitFor { received().length() > 0 && queries.selectAll { it.getString(3)!! }.executeAsList().isEmpty() }
        // The latest event received.
        val event = received().getJSONObject(received().length() - 1).getJSONObject("event")
        assertEquals("i101" to 3, event.getString("issueId") to event.getInt("page"))

        // Opened again without a page, it resumes where the user stopped.
        ActivityScenario.launch<ReaderActivity>(ReaderActivity.intent(context, "i101")).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<TextView>(R.id.pageLabel).text == "Page 3 / 4" }
                // The article mode shows the text of the page's article, from the catalogue.
                activity.findViewById<TextView>(R.id.articleBtn).performClick()
                // The HTML last loaded into the article web view, or empty while that view does
                // not exist.
                val text = { activity.findViewById<WebView>(R.id.readerWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty() }
                waitFor { "<p>Six heroes answer the call, and the city holds its breath.</p>" in text() }
                // Back closes the article view before the page label is used.
                activity.onBackPressedDispatcher.onBackPressed()
                // The page label opens the page jump: a page on, and the dialog closes.
                activity.findViewById<TextView>(R.id.pageLabel).performClick()
                val jump = ShadowDialog.getLatestDialog()
                // The button is found by position: the first child of the dialog content, then
                // that child's second child. A different layout would fail the casts.
                val next = (jump.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button
                assertEquals("Next page", next.text)
                next.performClick()
                // Idles so the page change takes effect before the checks.
                shadowOf(Looper.getMainLooper()).idle()
                // One page on from 3 gives 4 of 4, and the dialog is gone.
                assertEquals("Page 4 / 4", activity.findViewById<TextView>(R.id.pageLabel).text)
                assertFalse(jump.isShowing)
            }
        }
    }

    /** Under native graphics, as the start runs: the page is the downloaded file, decoded. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun readerOpenedAtPageOneShowsItsPageLabel() {
        online()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Issue i201, with three pages, is downloaded first.
        val download = GlobalScope.async(Dispatchers.IO) { MagsViewModelFactory.of(context).repository.download("i201") }
        waitFor { download.isCompleted }
        download.getCompleted()
        ActivityScenario.launch<ReaderActivity>(ReaderActivity.intent(context, "i201", 1)).use { scenario ->
            scenario.onActivity { activity ->
                val label = activity.findViewById<TextView>(R.id.pageLabel)
                // Also waits until no layout is pending, so the width reflects the new text.
                waitFor { label.text == "Page 1 / 3" && !label.isLayoutRequested }
                // Laid out for its text, not for the empty label it had before the pages.
                assertTrue(label.isShown && label.width - label.totalPaddingLeft - label.totalPaddingRight >= label.paint.measureText("Page 1 / 3"))
                // Takes the pager's inner list, then that list's first row, which is the page's
                // ImageView.
                val page = (activity.findViewById<ViewGroup>(R.id.pager).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
                // A real decode under native graphics gives the file's 60 by 80 pixels.
                assertEquals(60 to 80, (page.drawable as BitmapDrawable).bitmap.let { it.width to it.height })
                assertTrue(page.isShown && page.width > 0)
            }
        }
    }

    @Test
    fun aPaidIssueNotBoughtGetsNoArticleText() {
        online()
        // Paid issue i103, neither bought nor downloaded, opened without a page.
        ActivityScenario.launch<ReaderActivity>(ReaderActivity.intent(ApplicationProvider.getApplicationContext(), "i103")).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<TextView>(R.id.pageLabel).text == "Download this issue to read it" }
                activity.findViewById<TextView>(R.id.articleBtn).performClick()
                // The refusal comes as a toast.
                waitFor { ShadowToast.getTextOfLatestToast() == "Buy this issue to read its articles" }
                // No article web view is ever added.
                assertNull(activity.findViewById<WebView>(R.id.readerWebView))
            }
        }
    }

    @Test
    fun readerArticleFillsItsTemplateAtTheReadersTextSize() {
        // A plain activity, taken through create, start and resume by setup.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Article a1, titled Lead, number 3, passed as fragment arguments.
        val fragment = ReaderArticleFragment().apply { arguments = bundleOf("id" to "a1", "title" to "Lead", "number" to 3) }
        // commitNow adds the fragment synchronously, so its view exists before the view model is
        // fed.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Scoped to the fragment, so this is the instance a fragment-scoped lookup inside it also
        // returns.
        ViewModelProvider(fragment)[ReaderArticleViewModel::class.java]
            .show(ArticleTemplate("<div width='[widthViewport]'>[contentHtml][contentScripts]</div>", "<p>Text</p>", null))
        // Idles so the work posted by show reaches the web view.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.readerWebView)
        val width = activity.resources.configuration.screenWidthDp
        // The placeholders are filled from the screen width in dp and the HTML, and null scripts
        // add nothing. At 320 dp, for example, the result is <div width='320'><p>Text</p></div>.
        assertEquals("<div width='$width'><p>Text</p></div>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        // The text size is applied as the web view's default font size.
        assertEquals(17, webView.settings.defaultFontSize)
    }
}
