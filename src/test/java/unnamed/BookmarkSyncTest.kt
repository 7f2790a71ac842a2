/*
 * Exercises bookmark sync between the local news cache and the account held by the stub server. A
 * favourite set locally is pushed by ApplyLocalBookmarkStateWorker or SyncBookmarkWorker,
 * bookmarks added on the account side come back as favourites, and ResetLocalBookmarks clears
 * them. Tests sign in through the account API and store the token on the network factory, and both
 * the app's requests and the account helper send it. Workers run directly through the app's own
 * worker factory, so they use the repository the test reads. A failed run must leave the change
 * pending for a later retry.
 */
package unnamed

import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.cash.sqldelight.db.QueryResult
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
import org.robolectric.annotation.Config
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
    private val repository get() = app.component.contentRepository.get() as CachingContentRepository
    private val driver get() = repository.newsDatasource.database.driver

    /** Signs the reader in at the account API; the app's requests carry the token, as after the sign-in screen. */
    private fun signIn() {
        // account.api.url comes from a system property. The token returned by SignIn becomes the
        // bearer token for every later call.
        app.component.networkFactory.token = GraphClient(System.getProperty("account.api.url"), "test")
            .execute("SignIn", mapOf("email" to "reader@example.com", "password" to "secret")).getJSONObject("signIn").getString("token")
    }

    /**
     * Calls the news API's bookmark endpoint directly with the signed-in bearer token, bypassing
     * the app, and returns the raw response text. OkHttp requires a body for PUT, hence the empty
     * one; GET gets none.
     */
    private fun account(method: String, path: String = "") = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("news.api.url") + "account/bookmarks" + path)
            .header("Authorization", "Bearer " + app.component.networkFactory.token)
            .method(method, if (method == "PUT") ByteArray(0).toRequestBody() else null).build()
    ).execute().body!!.string()

    /** Runs the worker as the app's worker factory builds it. */
    private suspend fun run(worker: Class<out CoroutineWorker>) =
        (TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(app.workManagerConfiguration.workerFactory).build() as CoroutineWorker).doWork()

    /**
     * Reads favourites straight from the database. A row counts as saved if either the saved or
     * the userSaved flag is set, and the ids are sorted so the list compares exactly.
     */
    private fun saved() = driver.executeQuery(null, "SELECT apiId FROM News WHERE saved = 1 OR userSaved = 1 ORDER BY apiId", { cursor ->
        val ids = ArrayList<String>()
        while (cursor.next().value) ids.add(cursor.getString(0)!!)
        QueryResult.Value(ids.toList())
    }, 0).value

    @Test
    fun favouritesReachTheAccountAndComeBackAndResetClearsThem() = runBlocking {
        StubServer.online(app)
        signIn()
        val news = repository.getCategoryNews(Category(1, "c1", "economy", "Economy"), 10)
        repository.newsDatasource.setFavorite(news[0], true)
        // Adds n3 on the account side only, so the later sync must bring it down.
        account("PUT", "/news/n3")
        // Pushes the local favourite, the first economy news, which the GET below shows is n1, to
        // the account.
        assertEquals(Result.success(), run(ApplyLocalBookmarkStateWorker::class.java))
        assertEquals(true, account("GET").contains(""""id": "n1""""))
        assertEquals(Result.success(), run(SyncBookmarkWorker::class.java))
        // The reader's account (shared by these tests) also holds n2 from data/accounts.json.
        assertEquals(true, repository.newsDatasource.favoriteNews().first().map { it.apiId }.containsAll(listOf("n1", "n2", "n3")))
        assertEquals(Result.success(), run(ResetLocalBookmarks::class.java))
        // After the reset, no row has either saved flag set.
        assertEquals(emptyList<String>(), saved())
    }

    @Test
    fun aFailedSyncKeepsTheLocalChangeForTheNextOne() = runBlocking {
        StubServer.online(app)
        signIn()
        val news = repository.getCategoryNews(Category(2, "c2", "sport", "Sport"), 10)
        repository.newsDatasource.setFavorite(news[0], true)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities leave the active network with no internet capability, so the sync
        // returns failure.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(Result.failure(), run(SyncBookmarkWorker::class.java))
        // The sport favourite stays queued as a pending change after the failed run.
        assertEquals(listOf("n3"), repository.pendingNews().map { it.apiId })
        // Restores connectivity. The retry then drains the pending queue, and the account holds
        // n3.
        StubServer.online(app)
        assertEquals(Result.success(), run(SyncBookmarkWorker::class.java))
        assertEquals(emptyList<PendingNews>(), repository.pendingNews())
        assertEquals(true, account("GET").contains(""""id": "n3""""))
    }

    @Test
    fun aBookmarkWhoseNewsIsGoneIsPassedOverAndTheOthersArrive() = runBlocking {
        StubServer.online(app)
        signIn()
        // Bookmarks an id the stub has no news for. The sync still succeeds, and n2, already on
        // the account, arrives locally.
        account("PUT", "/news/gone")
        assertEquals(Result.success(), run(SyncBookmarkWorker::class.java))
        assertEquals(true, repository.newsDatasource.favoriteNews().first().any { it.apiId == "n2" })
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun signingInSendsTheFavouriteSavedSignedOutThenBringsTheAccountsBookmarks() {
        // A synchronous executor runs work enqueued by the sign-in screen on the calling thread,
        // with the same worker factory the app uses.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setWorkerFactory(app.workManagerConfiguration.workerFactory).build())
        StubServer.online(app)
        runBlocking {
            val news = repository.getCategoryNews(Category(1, "c1", "economy", "Economy"), 10)
            repository.newsDatasource.setFavorite(news.first { it.apiId == "n4" }, true)
            // Signed out, the news API refuses the bookmark: the change waits for a sign-in.
            assertEquals(Result.failure(), run(ApplyLocalBookmarkStateWorker::class.java))
        }
        // Signing in through the account tab should push the waiting n4 and pull n2. The test
        // waits for n2 locally, then checks that n4 reached the account.
        AccountTest.openAccountTab { activity ->
            AccountTest.signIn(activity, "reader@example.com", "secret")
            StubServer.waitFor { runBlocking { repository.newsDatasource.favoriteNews().first().any { it.apiId == "n2" } } }
            assertEquals(true, account("GET").contains(""""id": "n4""""))
            // Switches the bottom navigation to the favourites screen so that both titles are
            // rendered.
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsFavoriteFragment
            // The account's bookmark n2 (a paid one: its title follows the paid mark) beside n4.
            StubServer.waitFor { StubServer.texts(activity.window.decorView).any { it.endsWith("Rates stay on hold") } }
            // Unlike the paid title matched by its ending, this title must appear as an exact view
            // text.
            assertEquals(true, StubServer.texts(activity.window.decorView).contains("Exports slow down"))
        }
    }
}
