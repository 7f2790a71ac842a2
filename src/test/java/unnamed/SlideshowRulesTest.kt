/*
 * Checks the pager's page arithmetic on two slides without any network, then loads slideshows
 * through ContentRepository from the stub server, which the companion starts once before the
 * class's tests and stops after them.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the slideshow screen rests on: its pages and their bounds, and what a load gives. */
@RunWith(RobolectricTestRunner::class)
class SlideshowRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val slides = listOf(Image(null, null, "a", null, null, null), Image(null, null, "b", null, null, null))

    @Test
    fun pagesAreTheSlidesThenTheOtherSlideshowsWithBoundsAtEachEnd() {
        val count = PageCountProvider(2, slides)
        // A new provider of the same slides is the same count, so the pager is not invalidated.
        assertEquals(count, PageCountProvider(2, slides.toList()))
        val first = PagerStateImpl(0, 0f, count)
        // Two slides give three pages: one per slide, plus a final page holding the other
        // slideshows.
        assertEquals(3, first.pageCount)
        assertTrue(first.isPagerMode())
        assertFalse(first.canMoveBack())
        assertTrue(first.canMoveForward())
        val lastSlide = PagerStateImpl(1, 0f, count)
        assertTrue(lastSlide.isPagerMode())
        assertTrue(lastSlide.canMoveForward())
        // Index 2 is that final page: it is outside pager mode and is the forward bound.
        val others = PagerStateImpl(2, 0f, count)
        assertFalse(others.isPagerMode())
        assertTrue(others.canMoveBack())
        assertFalse(others.canMoveForward())
    }

    @Test
    fun loadGivesTheSlidesWithAnImageTitledByTheirSeriesAndFailsForAMissingSlideshow() = runBlocking {
        val repository = ContentRepository(RuntimeEnvironment.getApplication(), OkHttpClient(), ApiContentConfig())
        val dependency = SlideshowDependency(repository, "hbr")
        // Slideshow 7 is served for this site, but 999 is not; that failure comes back settled,
        // neither loading nor carrying data.
        val loaded = dependency.load(dependency.site, 7, null)
        assertTrue(loaded.isSuccess)
        val detail = loaded.data as SlideshowDetail
        assertEquals("Workplaces", detail.title)
        assertEquals(listOf("Desks by the windows", "No phones"), detail.slides.map { it.caption })
        val missing = dependency.load(dependency.site, 999, null)
        assertFalse(missing.isSuccess)
        assertFalse(missing.isLoading)
        assertNull(missing.data)
    }
}
