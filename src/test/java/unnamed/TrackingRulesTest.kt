/*
 * Tests two things: events queued by the analytics client and pushed by its worker to the stub
 * server, and the cleaning of Firebase parameter bundles. The companion starts the server for the
 * class. The first test swaps the tracking URL system property between pushes so that one push
 * fails and the next succeeds.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.zenbetix.witness.mediarithmics.data.network.model.NetworkEvent
import tv.zenbetix.witness.mediarithmics.work.PushRecordToMediaritmicsWork

@RunWith(RobolectricTestRunner::class)
class TrackingRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds the worker with datamart dm and page size 1 and runs its doWork directly on the test
     * thread instead of scheduling it through WorkManager.
     */
    private fun push(): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<PushRecordToMediaritmicsWork>(context)
            .setInputData(workDataOf("ARG_DATAMART_ID" to "dm", "ARG_PAGE_SIZE" to 1))
            .build().doWork()
    }

    @Test
    fun queuedEventsKeepTheirConsentAndStayQueuedUntilAPushSucceeds() {
        // Initialised before the client is built, so any work the client enqueues goes to the test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val client = AnalyticsClient(context, false, AnalyticsConfig("s", "k", "app", "dm", null, null, null, false, 1))
        client.updateConsent(Consent(false))
        client.send(NetworkEvent(1, "refused", emptyMap()))
        client.updateConsent(Consent(true))
        client.send(NetworkEvent(2, "granted", emptyMap()))
        client.send(NetworkEvent(3, "granted-later", emptyMap()))
        // Each queued activity keeps the consent in force when it was sent: refused for event 1,
        // granted for events 2 and 3.
        assertEquals(listOf(false, true, true), client.dataSource.getActivities(10).map { it.status })

        // With this address the push fails. Since the next push succeeds with only this property
        // changed, the worker reads the URL anew on each push.
        System.setProperty("mediarithmics.api.url", "http://127.0.0.1:9/")
        // The refused event is dropped unsent; the failed push keeps the consented ones queued.
        assertEquals(ListenableWorker.Result.retry(), push())
        assertEquals(listOf(true, true), client.dataSource.getActivities(10).map { it.status })

        System.setProperty("mediarithmics.api.url", StubServer.url)
        assertEquals(ListenableWorker.Result.success(), push())
        assertFalse(client.dataSource.hasActivities())
        // Oldest first, one page at a time.
        val sent = AnalyticsManagerTest.received().getJSONArray("activities")
        assertEquals(listOf("granted", "granted-later"), (0 until sent.length()).map { sent.getJSONObject(it).getString("\$event_name") })
    }

    @Test
    fun firebaseBundlesAreCutToItsLimitsAndHoldOnlyStrings() {
        // A 45-character key and a 120-character value exceed Firebase's parameter limits of 40
        // and 100 characters, and both are cut at the end.
        val long = "k".repeat(45)
        val bundle = Bundle().apply {
            putString(long, "v".repeat(120))
            putInt("count", 3)
            putString("name", "home")
        }
        val sanitized = FirebaseAnalyticsTracker.sanitizeBundle(bundle)
        assertEquals(setOf("k".repeat(40), "count", "name"), sanitized.keySet())
        assertEquals("v".repeat(100), sanitized.getString("k".repeat(40)))
        // A non-string value keeps its key but becomes the empty string.
        assertEquals("", sanitized.getString("count"))
        assertTrue(sanitized.getString("name") == "home")
    }
}
