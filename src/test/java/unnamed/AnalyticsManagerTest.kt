/*
 * Sends events and page views through the AnalyticsManager the app component builds, and checks
 * through a stub server started once for the class what each tracker received. The companion holds
 * helpers that other tests reuse. received fetches the server's JSON record of tracking traffic,
 * and waitFor polls a condition until it holds or times out. manager sets up a synchronous test
 * WorkManager with the app's own worker factory and both Mediarithmics keys before fetching the
 * manager. As a result, queued work runs inline and the Mediarithmics tracker exists.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.batch.android.Batch
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.components.AvengersApplication
import java.net.URL
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tracking fan-out, as the app's component builds it, against stubs/stub_server.py. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()

        fun received(): JSONObject = JSONObject(URL(StubServer.url + "tracking/received").readText())

        /**
         * Returns as soon as the condition holds. It makes 1200 tries with 25 ms sleeps, about 30
         * seconds, and then fails with timed out.
         */
        fun waitFor(condition: () -> Boolean) {
            repeat(1200) {
                if (condition()) return
                Thread.sleep(25)
            }
            fail("timed out")
        }
    }

    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()

    /** The audience counter's hits: each page name, and whether it is an action's. */
    private fun hits() = received().getJSONArray("hits").let { h ->
        (0 until h.length()).map { h.getJSONObject(it).run { getString("page") to getBoolean("action") } }
    }

    private fun manager(): AnalyticsManager {
        // The app's worker factory is kept so workers needing injected dependencies can still be
        // built, and SynchronousExecutor runs their work on the calling thread.
        val configuration = Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(SynchronousExecutor())
            .build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
        (app.component.remoteConfig.get() as RemoteConfig)
            .setValues(mapOf("mediarithmics_key_id" to "key", "mediarithmics_secret_key" to "secret"))
        return app.component.analyticsManager.get() as AnalyticsManager
    }

    @Test
    fun anEventAndAPageReachEveryTracker() {
        // Hits accumulate on the server across tests, so the earlier count is kept and only later
        // hits are compared.
        val before = hits().size
        val manager = manager()
        (app.component.consentManager.get() as ConsentManager).updateConsent(Consent(true))
        val tracker = manager.mediarithmicsTracker.client!!.tracker
        waitFor { tracker.isEnabled() }

        manager.trackEvent(
            TrackingEvent(
                ScreenEvent("Article", "share", "a1", null),
                FirebaseEvent("share", Bundle()),
                MediarithmicsEvent(mapOf("\$event_name" to "share", "id" to "a1")),
                batch = listOf(BatchEvent("share", "a1", null)),
            )
        )
        // This event carries Mediarithmics data only, with no event name; it later shows up as a
        // profile update.
        manager.trackEvent(TrackingEvent(mediarithmicsEvent = MediarithmicsEvent(mapOf("plan" to "premium"))))
        manager.trackPageView(TrackingBundle(ScreenContent(TrackingContext("home"))))

        // The share's action hit reaches the audience counter beside the page.
        waitFor { hits().size == before + 2 }
        // Compared as a set because the two hits may arrive in either order. The screen event's
        // parts are joined with :: and flagged as an action; the page is flagged as not one.
        assertEquals(setOf("Article::share::a1" to true, "home" to false), hits().drop(before).toSet())
        assertEquals("share", CrashReporter.getInstance().customKeys["last_user_action"])
        assertEquals("share", Batch.User.events.last().first)

        val workManager = WorkManager.getInstance(app)
        // Mediarithmics activities are queued and pushed by a periodic unique work. The test
        // driver marks its constraints and period delay as met, so it runs now, inline on the
        // synchronous executor.
        val push = workManager.getWorkInfosForUniqueWork("tv.zenbetix.witness.mediarithmics.work.SYNC_DATA_REPEAT").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.run {
            setAllConstraintsMet(push.id)
            setPeriodDelayMet(push.id)
        }
        // A named event goes as that event; data without a name updates the user's profile.
        waitFor { received().getJSONArray("activities").length() == 2 }
        // Both activities are read in order: the named event keeps its name and properties, and
        // the unnamed data goes under $set_user_profiles_properties.
        val activities = received().getJSONArray("activities").let { a -> List(2) { a.getJSONObject(it) } }
        assertEquals(listOf("share", "\$set_user_profiles_properties"), activities.map { it.getString("\$event_name") })
        assertEquals("a1", activities[0].getJSONObject("\$properties").getString("id"))
        assertEquals("premium", activities[1].getJSONObject("\$properties").getString("plan"))
    }

    @Test
    fun aListScreensPageViewReachesTheAudienceCounter() {
        manager()
        StubServer.online(app)
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsFavoriteFragment }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only presence is checked, since earlier tests may have left other hits on the server.
        waitFor { hits().contains("userlist/favorites/news" to false) }
    }
}
