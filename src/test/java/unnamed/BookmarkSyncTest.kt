package unnamed

import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.account.AccountTest
import com.telsanex.bliss.account.pmc.worker.ApplyLocalBookmarkStateWorker
import com.telsanex.bliss.account.pmc.worker.ResetLocalBookmarks
import com.telsanex.bliss.account.pmc.worker.SyncBookmarkWorker
import com.telsanex.data.model.news.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Favourites sync with the account's bookmarks through the app's bookmark workers and the stub server. */
@RunWith(RobolectricTestRunner::class)
class BookmarkSyncTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AvengersApplication>()
    private val repository get() = app.component.contentRepository.get() as ContentRepository2
    private val driver get() = repository.newsDatasource.database.driver

    private fun account(method: String, path: String = "") = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("news.api.url") + "account/bookmarks" + path)
            .method(method, if (method == "PUT") ByteArray(0).toRequestBody() else null).build()
    ).execute().body!!.string()

    /** Runs the worker as the app's worker factory builds it. */
    private suspend fun run(worker: Class<out CoroutineWorker>) =
        (TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(app.workManagerConfiguration.workerFactory).build() as CoroutineWorker).doWork()

    private fun saved() = driver.executeQuery(null, "SELECT apiId FROM News WHERE saved = 1 OR userSaved = 1 ORDER BY apiId", { cursor ->
        val ids = ArrayList<String>()
        while (cursor.next().value) ids.add(cursor.getString(0)!!)
        QueryResult(ids.toList())
    }, 0).value

    @Test
    fun favouritesReachTheAccountAndComeBackAndResetClearsThem() = runBlocking {
        StubServer.online(app)
        val news = repository.getCategoryNews(Category(1, "c1", "economy", "Economy"), 10)
        repository.newsDatasource.setFavorite(news[0], true)
        account("PUT", "/news/n3")
        assertEquals(Result.success(), run(ApplyLocalBookmarkStateWorker::class.java))
        assertEquals("""[{"type": "news", "id": "n3"}, {"type": "news", "id": "n1"}]""", account("GET"))
        assertEquals(Result.success(), run(SyncBookmarkWorker::class.java))
        assertEquals(listOf("n1", "n3"), repository.newsDatasource.favoriteNews().first().map { it.apiId }.sorted())
        assertEquals(Result.success(), run(ResetLocalBookmarks::class.java))
        assertEquals(emptyList<String>(), saved())
    }

    @Test
    fun aFailedSyncKeepsTheLocalChangeForTheNextOne() = runBlocking {
        StubServer.online(app)
        val news = repository.getCategoryNews(Category(2, "c2", "sport", "Sport"), 10)
        repository.newsDatasource.setFavorite(news[0], true)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(Result.failure(), run(SyncBookmarkWorker::class.java))
        assertEquals(listOf("n3"), repository.pendingNews().map { it.apiId })
        StubServer.online(app)
        assertEquals(Result.success(), run(SyncBookmarkWorker::class.java))
        assertEquals(emptyList<PendingNews>(), repository.pendingNews())
        assertEquals(true, account("GET").contains(""""id": "n3""""))
    }

    @Test
    fun signingInBringsTheAccountsBookmarksIntoFavourites() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setWorkerFactory(app.workManagerConfiguration.workerFactory).build())
        StubServer.online(app)
        AccountTest.openAccountTab { activity ->
            AccountTest.signIn(activity, "reader@example.com", "secret")
            StubServer.waitFor { runBlocking { repository.newsDatasource.favoriteNews().first().isNotEmpty() } }
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsFavoriteFragment
            // The account's bookmark n2 (a paid one: its title follows the paid mark).
            StubServer.waitFor { StubServer.texts(activity.window.decorView).any { it.endsWith("Rates stay on hold") } }
        }
    }
}
