/*
 * Runs ContentRepository's home, category list, article detail and slideshow queries against the
 * stub server. It then checks each page's sameVersion, errorMessage, id and typed data. Two
 * helpers of the content layer are also covered: LruCache's size accounting and LazyComputation's
 * name index under a Json naming strategy. A final case points the repository at a closed port to
 * show the shape of a failed fetch, as opposed to an error reply.
 */
package unnamed

import com.telsanex.data.model.news.Category
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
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

/** ContentRepository through the real Apollo client against stubs/stub_server.py. */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    /**
     * The default ApiContentConfig is what reaches the stub server here. A test passes its own
     * config to point elsewhere.
     */
    private fun repository(config: ApiContentConfig = ApiContentConfig()) =
        ContentRepository(RuntimeEnvironment.getApplication(), OkHttpClient(), config)

    @Test
    fun homeKeepsOnlyTheRichContentOfEachBlock() = runBlocking {
        val page = repository().getHome()
        assertTrue(page.sameVersion)
        assertNull(page.errorMessage)
        assertEquals("home-hbr", page.id)
        val blocks = (page.data as HomeData).home.blocks!!
        // Each home block is reduced to its content ids in order, giving three blocks of two, one
        // and two items.
        assertEquals(listOf(listOf("a1", "a2"), listOf("n3"), listOf("a3", "a4")), blocks.map { b -> b.content.map { it.id } })
    }

    @Test
    fun categoryListIsTheMostReadRichContentLessTheExcluded() = runBlocking {
        // a3 is passed in the last list and is absent from the result. a4 then a1 is the order the
        // server returns.
        val page = repository().getCategory(Category(1, "management", "management", "Management"), 5, emptyList(), listOf("a3"))
        assertTrue(page.sameVersion)
        assertEquals(listOf("a4", "a1"), (page.data as ContentListData).items.map { it.id })
    }

    @Test
    fun detailFindsTheSlugAndKeepsOnlyTheFirstErrorMessage() = runBlocking {
        val found = repository().getDetail("hbr", "strategy/pricing-in-a-downturn", 3, null)
        assertEquals("a2", found.id)
        // An unknown site yields sameVersion true with an error message and no id, so an error
        // reply still counts as a completed response.
        val missing = repository().getDetail("nosuchsite", "/strategy/pricing-in-a-downturn", 3, null)
        assertTrue(missing.sameVersion)
        assertEquals("unknown site nosuchsite", missing.errorMessage)
        assertNull(missing.id)
    }

    @Test
    fun slideshowDropsItemsWithoutImageOrVideoNode() = runBlocking {
        val slideshow = repository().getSlideshow("hbr", 7, null).data as Slideshow
        assertEquals("g7", slideshow.genericId)
        assertEquals(listOf("Open floor", "Quiet room"), slideshow.images.map { it.title })
        val video = slideshow.videos.single()
        assertEquals(95, video.duration)
        assertEquals("2024-05-05T10:00Z", video.date.toString())
    }

    @Test
    fun aReplacedCacheValueIsWeighedByItsNewSize() {
        fun value(size: Int) = object : CachedValue { override val size = size }
        val cache = LruCache(100)
        cache.put("a", value(10))
        // a is recounted at 80, so adding b with size 30 would make 110, over the limit of 100. a
        // is evicted and only b remains, with currentSize ending at 31.
        cache.put("a", value(80))
        cache.put("b", value(30))
        assertEquals(setOf("b"), cache.map.keys)
        assertEquals(31, cache.currentSize)
    }

    @Test
    fun jsonNamesFollowTheNamingStrategy() {
        val descriptor = buildClassSerialDescriptor("News") { element<String>("firstName") }
        val json = Json { namingStrategy = JsonNamingStrategy.SnakeCase }
        // The camelCase element firstName is keyed by its snake_case JSON name and maps to element
        // index 0.
        assertEquals(mapOf("first_name" to 0), LazyComputation(20, descriptor, json).invoke())
    }

    @Test
    fun noServerGivesNoCompleteResult() = runBlocking {
        // Nothing answers on port 1 of the loopback address, so the fetch fails. The page has no
        // data, no message and sameVersion false.
        val page = repository(ApiContentConfig("http://127.0.0.1:1/graphql")).getHome()
        assertFalse(page.sameVersion)
        assertNull(page.errorMessage)
        assertNull(page.data)
    }
}
