/*
 * Runs the three bookmark workers directly, without WorkManager scheduling, each built through a
 * custom WorkerFactory that injects a fake synchronizer. The fake returns a fixed boolean from its
 * apply and sync calls and counts resets. Each test can then check how a worker maps the
 * synchronizer's outcome to a WorkManager Result. The second test reads the foreground info a
 * worker builds and checks the notification id and the channel it creates or reuses.
 */
package com.telsanex.bliss.account.pmc.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import com.milibris.prisma.hbr.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BookmarkSynchronizer

@RunWith(RobolectricTestRunner::class)
class BookmarkWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * ok is what both boolean calls return; resets counts resetLocalBookmarks calls, so a test can
     * confirm the reset worker made exactly one.
     */
    private class FakeSynchronizer(val ok: Boolean) : BookmarkSynchronizer {
        var resets = 0
        override suspend fun applyLocalBookmarkState() = ok
        override suspend fun resetLocalBookmarks() { resets++ }
        override suspend fun syncBookmarks() = ok
    }

    /**
     * TestListenableWorkerBuilder asks the factory for the worker by class name. The factory
     * matches the two named classes and falls back to SyncBookmarkWorker for any other name. So
     * type chooses which worker is built, and sync goes to whichever one is created.
     */
    private fun <W : BookmarkWorker> worker(type: Class<W>, sync: BookmarkSynchronizer): W {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, name: String, params: WorkerParameters): ListenableWorker =
                when (name) {
                    ApplyLocalBookmarkStateWorker::class.java.name -> ApplyLocalBookmarkStateWorker(appContext, params, sync)
                    ResetLocalBookmarks::class.java.name -> ResetLocalBookmarks(appContext, params, sync)
                    else -> SyncBookmarkWorker(appContext, params, sync)
                }
        }
        return TestListenableWorkerBuilder.from(context, type).setWorkerFactory(factory).build()
    }

    @Test
    fun synchronizerResultDecidesSuccessAndResetAlwaysSucceeds() = runBlocking {
        // Each pass uses fresh fakes. With ok true, the apply and sync workers must give success;
        // with false, failure. The reset worker gives success either way, since
        // resetLocalBookmarks returns nothing.
        for (ok in listOf(true, false)) {
            val expected = if (ok) Result.success() else Result.failure()
            assertEquals(expected, worker(ApplyLocalBookmarkStateWorker::class.java, FakeSynchronizer(ok)).doWork())
            assertEquals(expected, worker(SyncBookmarkWorker::class.java, FakeSynchronizer(ok)).doWork())
            val sync = FakeSynchronizer(ok)
            assertEquals(Result.success(), worker(ResetLocalBookmarks::class.java, sync).doWork())
            assertEquals(1, sync.resets)
        }
    }

    @Test
    fun foregroundInfoUsesFixedIdAndCreatesSyncChannel() = runBlocking {
        val info = worker(SyncBookmarkWorker::class.java, FakeSynchronizer(true)).getForegroundInfo()
        // The notification id is fixed rather than one per worker; the second worker below must
        // report the same value.
        assertEquals(17346, info.notificationId)
        val channelId = context.getString(R.string.channel_sync_id)
        assertEquals(channelId, info.notification.channelId)
        val channel = NotificationManagerCompat.from(context).getNotificationChannelCompat(channelId)
        assertNotNull(channel)
        assertEquals(context.getString(R.string.channel_sync_name), channel!!.name)
        // a second worker finds the channel and keeps it
        assertEquals(17346, worker(ResetLocalBookmarks::class.java, FakeSynchronizer(true)).getForegroundInfo().notificationId)
        // A worker of another type gets the same id and the channel count stays at one, so
        // building foreground info twice adds no duplicate channel.
        assertEquals(1, NotificationManagerCompat.from(context).notificationChannelsCompat.size)
    }
}
