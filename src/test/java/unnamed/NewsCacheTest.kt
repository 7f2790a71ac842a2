/*
 * Checks CachingContentRepository's SQLite news cache as the app wires it. The cache is filled
 * from the stub server, then rows are edited directly through the driver to create cached, stale,
 * saved or linked states. Every test starts online. A returned title of 'cached' proves a read
 * came from the database, while the server's title proves a fetch. Publication dates moved eleven
 * days back make rows both refetched and purged, unless a saved flag or a related link keeps them.
 */
package unnamed

import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.Tag
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The news cache (feed.db) through the app's wiring, filled from the stub server's news API. */
@RunWith(RobolectricTestRunner::class)
class NewsCacheTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AvengersApplication>()
    private val component get() = app.component
    private val repository get() = component.contentRepository.get() as CachingContentRepository
    private val driver get() = repository.newsDatasource.database.driver
    private val economy = Category(1, "c1", "economy", "Economy")

    @Before
    fun online() = StubServer.online(app)

    /**
     * Runs a write with string arguments bound by position, starting at index 0.
     */
    private fun update(sql: String, vararg args: String) = driver.execute(null, sql, args.size) {
        args.forEachIndexed { i, arg -> bindString(i, arg) }
    }

    /**
     * Returns the first column of every row, keeping nulls.
     */
    private fun column(sql: String) = driver.executeQuery(null, sql, { cursor ->
        val values = ArrayList<String?>()
        while (cursor.next().value) values.add(cursor.getString(0))
        QueryResult.Value(values.toList())
    }, 0).value

    @Test
    fun categoryNewsComeFromTheServerAndAreReadFromTheCacheWhileFresh() = runBlocking {
        val news = repository.getCategoryNews(economy, 10)
        assertEquals(listOf("n1", "n2", "n4"), news.map { it.apiId })
        assertEquals(Tag("Markets", "markets"), news[0].tag)
        update("UPDATE News SET title = 'cached'")
        // A fresh cache is served without asking the server, so the edited title shows.
        assertEquals("cached", repository.getCategoryNews(economy, 10)[0].title)
        // refresh = true goes to the server, and the server's title overwrites the edited one.
        assertEquals("Markets open higher", repository.getCategoryNews(economy, 10, refresh = true)[0].title)
        val stale = DateAdapter().encode(OffsetDateTime.now().minusDays(11))
        update("UPDATE News SET title = 'cached', publicationDate = ?", stale)
        // With an eleven-day-old publication date the cached row is no longer used, and the
        // server's title returns.
        assertEquals("Markets open higher", repository.getCategoryNews(economy, 10)[0].title)
    }

    @Test
    fun purgeRemovesOldNewsAndTheirOrphansButKeepsFavourites() = runBlocking {
        repository.getCategoryNews(economy, 10)
        val old = DateAdapter().encode(OffsetDateTime.now().minusDays(11))
        update("UPDATE News SET publicationDate = ? WHERE apiId IN ('n1', 'n2')", old)
        update("UPDATE News SET saved = 1 WHERE apiId = 'n2'")
        update("INSERT INTO RelatedNewsLink(parentId, childId) VALUES ('n4', 'n1')")
        repository.purgeOldNews()
        // n1 survives because n4 links to it as related, and n2 because it is saved.
        assertEquals(listOf("n1", "n2", "n4"), column("SELECT apiId FROM News ORDER BY apiId"))
        update("DELETE FROM RelatedNewsLink")
        repository.purgeOldNews()
        // Once the link is gone, n1 is removed together with its NewsToTag rows and any tag no
        // other news uses, which leaves only the rates tag.
        assertEquals(listOf("n2", "n4"), column("SELECT apiId FROM News ORDER BY apiId"))
        assertEquals(listOf("n2"), column("SELECT DISTINCT newsId FROM NewsToTag"))
        assertEquals(listOf("rates"), column("SELECT slug FROM Tag"))
    }

    @Test
    fun theAppPurgesOldNewsAtItsStart() = runBlocking {
        repository.getCategoryNews(economy, 10)
        update("UPDATE News SET publicationDate = ? WHERE apiId = 'n1'", DateAdapter().encode(OffsetDateTime.now().minusDays(11)))
        // The purge runs off the test thread after start-up, hence the wait instead of a direct
        // check.
        app.onCreate() // the app starts again over the stored cache
        StubServer.waitFor { column("SELECT apiId FROM News ORDER BY apiId") == listOf("n2", "n4") }
    }

    @Test
    fun aRefreshKeepsFavouritesAndLinksTagsInOrderAndAFailedOneKeepsTheCache() = runBlocking {
        repository.getCategoryNews(economy, 10)
        update("UPDATE News SET saved = 1, userSaved = 0, title = 'cached' WHERE apiId = 'n1'")
        val news = repository.getCategoryNews(economy, 10, refresh = true)
        // A refresh keeps saved and userSaved from the cached row while taking the server's title.
        assertEquals(listOf(true, false, "Markets open higher"), news[0].let { listOf(it.saved, it.userSaved, it.title) })
        // Tag links are stored with a position that keeps the server's order.
        assertEquals(listOf("markets", "stocks"), column("SELECT tagSlug FROM NewsToTag WHERE newsId = 'n1' ORDER BY position"))
        update("UPDATE News SET title = 'cached'")
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // With no network capabilities the refresh fails, and all three cached rows come back
        // unchanged.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(listOf("cached", "cached", "cached"), repository.getCategoryNews(economy, 10, refresh = true).map { it.title })
    }
}
