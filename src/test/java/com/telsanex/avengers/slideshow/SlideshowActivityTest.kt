/*
 * Tests the Compose slideshow screen against the stub server in three cases: opening by id,
 * opening from a news item whose content has a slideshow, and the error for an unknown id. The
 * empty compose rule launches no activity of its own; it attaches to whatever activity
 * `ActivityScenario` starts. Content loads asynchronously, so each step waits with `waitUntil` for
 * a text before acting. The server is started once per class in the companion.
 */
package com.telsanex.avengers.slideshow

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.NewsDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppComponent
import unnamed.CategorySort
import unnamed.ContentListData
import unnamed.ContentRepository
import unnamed.NewsDetailArgs
import unnamed.SlideshowViewModel
import unnamed.contentNews
import unnamed.StubServer

@RunWith(RobolectricTestRunner::class)
class SlideshowActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun opensSlideshowByIdShowsFirstCaptionThenMovesToNext() {
        // The device is online.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // Capabilities with internet access; this test goes online through the connectivity shadow
        // rather than `StubServer.online`.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Registers the capabilities for the active network, so the app's connectivity check sees
        // a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SlideshowActivity::class.java)
            .putExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, 7)
        ActivityScenario.launch<SlideshowActivity>(intent).use {
            // Two slides with an image in the stub data, and the last page of the other slideshows.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Desks by the windows")).fetchSemanticsNodes().isNotEmpty() }
            // The counter includes the final list page, so two slides give a total of 3.
            compose.onNodeWithText("1 / 3").assertExists()
            // The label's last character is the escaped single right-pointing angle quotation
            // mark.
            compose.onNodeWithText("Next \u203a").performClick()
            // Waits for the counter to move to the second slide.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("2 / 3")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No phones").assertExists()
        }
    }

    @Test
    fun newsWithASlideshowOpensItAndItsLastPageListsTheOthers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Puts the stub server online for the repository calls below.
        StubServer.online(context)
        // A news of the lists whose content has a slideshow, as the lists make its cell's news.
        val repository = AppComponent.instance.contentRepository.get() as ContentRepository
        // `runBlocking` because the repository call suspends. The page is sorted by publication
        // date, descending, with the week's most-read sort.
        val page = runBlocking { repository.getFilteredPage(null, "publishedAt", "DESC", CategorySort.mostreadWeek, null, emptyList(), emptyList()) }
        // The first item with a slideshow, turned into a news item as the lists build it; `first`
        // throws if the page has none.
        val news = repository.contentNews((page.data as ContentListData).items.first { it.slideshows.isNotEmpty() })
        // Only `create()` runs: opening the article alone starts the slideshow.
        val article = Robolectric.buildActivity(NewsDetailActivity::class.java,
            Intent(context, NewsDetailActivity::class.java).putExtras(NewsDetailArgs(news).toBundle())).create().get()
        val slideshow = shadowOf(article).nextStartedActivity
        // The news opens its slideshow by id 7.
        assertEquals(7, slideshow.getIntExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, 0))
        // The captured intent is launched for real, since the start above was only recorded.
        ActivityScenario.launch<SlideshowActivity>(slideshow).use { scenario ->
            // Its last page lists the other slideshows; a tap opens one.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("1 / 3")).fetchSemanticsNodes().isNotEmpty() }
            // Two taps pass both slides and reach the last page.
            compose.onNodeWithText("Next \u203a").performClick()
            compose.onNodeWithText("Next \u203a").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Meeting rooms that work")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Meeting rooms that work").performClick()
            // Tapping a listed slideshow starts it by its own id, 8.
            scenario.onActivity { assertEquals(8, shadowOf(it).nextStartedActivity.getIntExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, 0)) }
        }
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the colour check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun unknownSlideshowShowsItsErrorTextReadably() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StubServer.online(context)
        // Id 99 is unknown to the stub, so loading fails.
        val intent = Intent(context, SlideshowActivity::class.java).putExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, 99)
        ActivityScenario.launch<SlideshowActivity>(intent).use { scenario ->
            val error = context.getString(R.string.error_retrieving_slideshow_detail)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(error)).fetchSemanticsNodes().isNotEmpty() }
            // The error text's bounds in window coordinates, which match the decor view's bitmap
            // below.
            val bounds = compose.onNodeWithText(error).fetchSemanticsNode().boundsInWindow
            scenario.onActivity {
                val decor = it.window.decorView
                // Draws the whole decor view into an ARGB bitmap the size of the window.
                val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { b -> decor.draw(Canvas(b)) }
                // The text is drawn in a colour of its own over the background.
                val colors = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x -> (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> screen.getPixel(x, y) } }
                // A single colour inside the text bounds would mean the text is drawn in the
                // background's colour.
                assertTrue(colors.toSet().size > 1)
            }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
