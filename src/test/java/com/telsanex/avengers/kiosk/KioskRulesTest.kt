/*
 * Checks kiosk rules under Robolectric. It covers an issue's rights from its free flag and product
 * id, page jumps clamped to the pager's range, and the all-issues progress bar driven by page
 * states. It also covers a page-load loop that stops on a cancelled scope, and the rows the reader
 * event recorder writes to an in-memory tracking database.
 */
package com.telsanex.avengers.kiosk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.squareup.moshi.Moshi
import com.telsanex.bliss.ui.all.AllMags
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.reader.tracking.model.ReadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.RobolectricTestRunner
import unnamed.AllMagsView
import unnamed.AllMagsViewHolder
import unnamed.DispatcherProvider
import unnamed.Issue
import unnamed.JsonValueAdapter
import unnamed.MultiSinkCollector
import unnamed.PageLoadCoroutine
import unnamed.PageLoadTask
import unnamed.PageLoader
import unnamed.PageState
import unnamed.ReaderEvent
import unnamed.ReaderEventRecorder
import unnamed.ReaderTrackingDatabaseImpl
import unnamed.ReaderTrackingSchema
import unnamed.ResultHandler
import unnamed.Title
import unnamed.TrackerEventsAdapter
import unnamed.UserRightsState

@RunWith(RobolectricTestRunner::class)
class KioskRulesTest {
    /**
     * A fixture issue that varies only in whether it is free and which product id it sells under.
     */
    private fun issue(isFree: Boolean, product: String?) =
        Issue("i1", Title("t1", "T", "b1", "B", null, null), 1, null, "2026-01-01", 0.75, isFree, product, null, 2, emptyList())

    @Test
    fun rightsStateOfAnIssue() {
        // Free wins even when nothing at all is owned.
        assertEquals(UserRightsState.Free, UserRightsState.of(issue(true, "p1"), emptyList()))
        // Purchased when the issue's product id is among the owned ones, wherever it sits in the
        // list.
        assertEquals(UserRightsState.Purchased, UserRightsState.of(issue(false, "p1"), listOf("p0", "p1")))
        assertEquals(UserRightsState.Locked, UserRightsState.of(issue(false, "p1"), listOf("p2")))
        // A paid issue with no product id stays locked even though something is owned.
        assertEquals(UserRightsState.Locked, UserRightsState.of(issue(false, null), listOf("p1")))
        assertTrue(UserRightsState.Purchased.canRead)
        assertFalse(UserRightsState.Locked.canRead)
    }

    @Test
    fun pageJumpStaysWithinTheIssue() {
        val pager = ViewPager2(ApplicationProvider.getApplicationContext())
        // With no adapter there are no pages, so the jump leaves the pager at 0.
        ReaderActivity.scrollToPage(pager, 2, false)
        assertEquals(0, pager.currentItem)
        // Four pages whose views fill the pager, because ViewPager2 rejects pages that do not
        // match its size.
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 4
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        ReaderActivity.scrollToPage(pager, 2, false)
        assertEquals(2, pager.currentItem)
        // Out-of-range jumps clamp in both directions: 10 goes to the last index, 3, and -1 goes
        // to 0.
        ReaderActivity.scrollToPage(pager, 10, false)
        assertEquals(3, pager.currentItem)
        ReaderActivity.scrollToPage(pager, -1, false)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun allIssuesProgressShowsOnlyWhileLoading() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A bare owner whose registry stays in its initial state, since nothing moves it.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val views = object : AllMagsView {
            override val progressBar = ProgressBar(context)
            override val viewPager = ViewPager2(context)
        }
        // The handler is invoked as a function with each page state.
        val states = ResultHandler(8, AllMagsViewHolder("t1", "T", AllMags.Target.Brand, owner, views))
        states(PageState.Progress)
        assertEquals(View.VISIBLE, views.progressBar.visibility)
        // Data, even with null content, hides the progress bar with GONE.
        states(PageState.Data(null))
        assertEquals(View.GONE, views.progressBar.visibility)
    }

    @Test
    fun pageLoadsStopOnceTheirScopeIsCancelled() {
        val loader = PageLoader().apply { pendingLoads += PageLoadTask { Unit } }
        // A scope whose job is already cancelled before the loop runs.
        val cancelled = CoroutineScope(Job().apply { cancel() })
        // Runs on a daemon thread so a loop that never ends cannot keep the JVM alive; join gives
        // it five seconds.
        val run = thread(isDaemon = true) { PageLoadCoroutine(loader, null).invoke(cancelled, Continuation(EmptyCoroutineContext) {}) }
        run.join(5000)
        assertFalse(run.isAlive)
        // The queued load is left in place, so the loop ended without taking it.
        assertEquals(1, loader.pendingLoads.size)
    }

    @Test
    fun readEventRowsTellDetailsAndSessions() {
        // A null name makes the driver use an in-memory database, fresh for this test.
        val driver = AndroidSqliteDriver(ReaderTrackingSchema.INSTANCE, ApplicationProvider.getApplicationContext<Context>(), null)
        val database = ReaderTrackingDatabaseImpl(driver, TrackerEventsAdapter(JsonValueAdapter(Moshi.Builder().build(), 2), 1))
        val recorder = ReaderEventRecorder(CoroutineScope(Dispatchers.Unconfined), DispatcherProvider(), database)
        runBlocking {
            // Two read events for issue i1: page 2 with zoom details, and page 3 with none.
            MultiSinkCollector(28, recorder).emit(ReadEvent("i1", 2, "zoom"))
            MultiSinkCollector(28, recorder).emit(ReadEvent("i1", 3, null))
            // A session from 1000 to 5000.
            recorder.record(ReaderEvent(1000, 5000))
        }
        // Maps each row to its third column as a number and its fourth column parsed as JSON.
        val query = database.trackerEventsQueries.selectAll { it.getLong(2)!! to JSONObject(it.getString(3)!!) }
        // Sessions are written by the recorder's consumer, on its own dispatcher.
        repeat(100) { if (query.executeAsList().size < 3) Thread.sleep(20) }
        val rows = query.executeAsList()
        // Expects the rows in the order written: the zoom event, the plain event, then the
        // session, with column values 1, 0 and 2.
        assertEquals(listOf(1L, 0L, 2L), rows.map { it.first })
        assertEquals("zoom", rows[0].second.getString("details"))
        assertEquals(3, rows[1].second.getInt("page"))
        // 5000 minus 1000 gives the 4000 span.
        assertEquals(4000L, rows[2].second.getLong("endTime") - rows[2].second.getLong("startTime"))
    }
}
