/*
 * End-to-end kiosk tests under Robolectric against the stub server. Each test puts the app online,
 * launches the main activity and navigates to the kiosk, usually at a given title and issue. It
 * polls with waitFor until views show the expected texts, then taps and checks the next state.
 * Together they cover the catalogue tab and its all-issues pager, download and deletion, the
 * favourite and read-list toggles, and the purchase and subscription paths. They also cover
 * extracts, and the favourite and last-read lists filled through the repository.
 */
package com.telsanex.avengers.kiosk

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.avengers.ui.main.MainActivityImpl
import org.junit.AfterClass
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagViewModel
import com.telsanex.avengers.kiosk.ui.userlist.UserListViewModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import unnamed.MagArgs
import unnamed.MagsViewModelFactory
import unnamed.StubServer
import unnamed.StubServer.texts
import unnamed.StubServer.waitFor

/**
 * GlobalScope is a delicate API and getCompleted an experimental one, so both need opting in.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class KioskTest {
    /**
     * One stub server serves the whole class, started before the first test and stopped after the
     * last.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()

        /**
         * Also imported by the reader tests.
         */
        fun online() = StubServer.online(ApplicationProvider.getApplicationContext<Context>())

        /** The next activity of class [started] that [activity] started, past the others (the notification permission's request). */
        fun startedIntent(activity: Activity, started: Class<*>): Intent? =
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == started.name }
    }

    @Test
    fun kioskTabShowsTheNewestIssueAndAllIssuesFromTheCatalogue() {
        online()
        // use closes the scenario and destroys the activity, even when an assertion fails.
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_kiosk
                // Uses safe calls because the kiosk screen may not be inflated yet while polling.
                waitFor { activity.findViewById<TextView>(R.id.currentIssueTV)?.text?.isNotEmpty() == true }
                // The newest issue, 103, heads the tab and is marked as to buy.
                assertEquals("Avengers Monthly n°103", activity.findViewById<TextView>(R.id.currentIssueTV).text)
                assertEquals("To buy", activity.findViewById<TextView>(R.id.rightsTV).text)
                // The issue's detail: its title and date; not readable, with no extract to read.
                assertEquals(listOf("Avengers Monthly", "1 December 2026", "Not available"),
                    listOf(R.id.title, R.id.date, R.id.subscribe).map { activity.findViewById<TextView>(it).text.toString() })
                // The recent issues list fills separately, so the test waits until it reaches
                // issue 101.
                waitFor { "Avengers Monthly n°101" in texts(activity.findViewById(R.id.lastMagsRV)) }
                // The catalogue's titles load on their own: "all issues" pages the titles known at the tap.
                val mag = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MagFragment>().single()
                // Two known titles, which should give the two tabs checked below.
                waitFor { mag.viewModel.titleIds.value?.size == 2 }

                activity.findViewById<View>(R.id.allIssuesBtn).performClick()
                waitFor { "Avengers Monthly n°102" in texts(activity.window.decorView) }
                // The pager's texts, newest first: 103, 102, 101.
                val shown = texts(activity.findViewById(R.id.pager))
                assertEquals(listOf("Avengers Monthly n°103", "Avengers Monthly n°102", "Avengers Monthly n°101"), shown)
                // The tab strip is reached through the pager's grandparent, so this depends on
                // that layout nesting.
                val tabs = (activity.findViewById<View>(R.id.pager).parent.parent as View).findViewById<TabLayout>(R.id.tabs)
                // Re-reads the tab texts on each call, so the wait sees updates.
                val titles = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }
                // A failed wait becomes an AssertionError that names the tabs actually shown.
                runCatching { waitFor { titles() == listOf("Avengers Monthly", "Avengers Special") } }.onFailure { throw AssertionError("tabs: ${titles()}") }
            }
        }
    }

    @Test
    fun downloadedIssueIsListedAndDeletedAfterConfirmation() {
        online()
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.findNavController(R.id.nav_host_fragment)
                // Opens the kiosk on title t1, issue i101, through the navigation arguments.
                nav.navigate(R.id.navigation_kiosk, MagArgs("t1", "i101").toBundle())
                waitFor { activity.findViewById<TextView>(R.id.currentIssueTV)?.text == "Avengers Monthly n°101" }
                activity.findViewById<View>(R.id.downloadBtn).performClick()
                // The issue's pages land in issues/i101 under the app's files folder.
                val pages = File(activity.filesDir, "issues/i101")
                // The download is done when four page files exist and the progress bar is gone.
                waitFor { pages.list()?.size == 4 && activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }

                activity.findViewById<View>(R.id.downloadsBtn).performClick()
                // One row: the issue's label and its delete action.
                waitFor { texts(activity.findViewById(R.id.list)) == listOf("Avengers Monthly n°101", "Delete") }
                activity.findViewById<View>(R.id.deleteBtn).performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // After confirming, the list empties and the placeholder shows.
                waitFor { activity.findViewById<View>(R.id.empty).isShown }
                assertEquals("No downloaded issue", activity.findViewById<TextView>(R.id.empty).text)
                // Deletion removes the issue's folder itself.
                assertFalse(pages.exists())
            }
        }
    }

    @Test
    fun theDetailsActionsToggleTheFavouriteDownloadAndRead() {
        online()
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_kiosk, MagArgs("t1", "i201").toBundle())
                // A null-safe text lookup, for polling before the detail is inflated.
                val text = { id: Int -> activity.findViewById<TextView>(id)?.text?.toString() }
                // Issue i201 is readable, so its action says Read, and it is not yet a favourite.
                waitFor { text(R.id.subscribe) == "Read" && text(R.id.addFavoritesTV) == "Add to my favourites" }
                activity.findViewById<View>(R.id.addFavorites).performClick()
                waitFor { text(R.id.addFavoritesTV) == "In my favourites" }
                // A second tap undoes the first.
                activity.findViewById<View>(R.id.addFavorites).performClick()
                waitFor { text(R.id.addFavoritesTV) == "Add to my favourites" }
                activity.findViewById<View>(R.id.addToReadList).performClick()
                // Adding the issue to the read list downloads it, so both labels switch to
                // Downloaded.
                waitFor { text(R.id.addToReadListTV) == "Downloaded" && text(R.id.downloadBtn) == "Downloaded" }
                activity.findViewById<View>(R.id.subscribe).performClick()
                // The next started activity, which must be the reader given the issue id.
                val reader = shadowOf(activity).nextStartedActivity
                // The class and the extra are compared as one pair, so a failure shows both.
                assertEquals(ReaderActivity::class.java.name to "i201", reader.component!!.className to reader.getStringExtra(ReaderActivity.EXTRA_ISSUE_ID))
            }
        }
    }

    @Test
    fun noPurchaseIsListedWhileBillingAnswersUnpaid() {
        online()
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_kiosk, MagArgs("t1", "i103").toBundle())
                // Issue i103 is paid and not owned.
                waitFor { activity.findViewById<TextView>(R.id.rightsTV)?.text == "To buy" }
                // Downloading stays off until the issue is owned.
                assertFalse(activity.findViewById<View>(R.id.downloadBtn).isEnabled)
                activity.findViewById<View>(R.id.buyBtn).performClick()
                // The store sells nothing here: the detail stays and says so.
                waitFor { activity.findViewById<TextView>(R.id.rightsTV).text == "This issue was not bought" }
                // The issue's detail is still on screen.
                assertEquals("Avengers Monthly", activity.findViewById<TextView>(R.id.title).text)

                activity.findViewById<View>(R.id.purchasesBtn).performClick()
                // The purchases list is empty, which its placeholder shows.
                waitFor { activity.findViewById<View>(R.id.empty).isShown }
                assertEquals("No purchased issue", activity.findViewById<TextView>(R.id.empty).text)
            }
        }
    }

    @Test
    fun anIssueWithoutAStoreProductOpensTheSubscriptionFromItsDetail() {
        online()
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_kiosk, MagArgs("t2", "i202").toBundle())
                val action = { activity.findViewById<TextView>(R.id.subscribe) }
                // Waits for both the label and clickability before tapping.
                waitFor { action()?.text == "Buy the issue" && action().isClickable }
                action().performClick()
                // Only checks that a subscription screen was among the activities started.
                assertNotNull(startedIntent(activity, SubscriptionActivity::class.java))
            }
        }
    }

    @Test
    fun anIssuesExtractOpensInTheReaderWhileTheRestStaysLocked() {
        online()
        // Kept outside the scenario so the reader can be launched after the main activity closes.
        var reader: Intent? = null
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_kiosk, MagArgs("t2", "i202").toBundle())
                val extract = { activity.findViewById<TextView>(R.id.btnMagazineReadExtract) }
                // The extract button and the locked rights must both be shown.
                waitFor { extract()?.isShown == true && activity.findViewById<TextView>(R.id.rightsTV).text == "To buy" }
                assertEquals("Read the extract", extract().text)
                // With or without an extract, the full issue cannot be downloaded.
                assertFalse(activity.findViewById<View>(R.id.downloadBtn).isEnabled)
                extract().performClick()
                // Stores the reader intent as soon as one is found.
                waitFor { startedIntent(activity, ReaderActivity::class.java)?.also { reader = it } != null }
            }
        }
        // The reader holds the extract's two pages of the issue's four.
        ActivityScenario.launch<ReaderActivity>(reader!!).use { scenario ->
            scenario.onActivity { activity -> waitFor { activity.findViewById<TextView>(R.id.pageLabel).text == "Page 1 / 2" } }
        }
    }

    @Test
    fun favouriteAndLastReadListsFill() {
        online()
        // The repository is shared through the factory for the application context.
        val factory = MagsViewModelFactory.of(ApplicationProvider.getApplicationContext())
        // Off the main thread, which the billing client answers on.
        val stored = GlobalScope.async(Dispatchers.IO) {
            // Issue 102 is made a favourite, and issue 101 is downloaded and left at page 3.
            factory.repository.setFavorite("i102", true)
            factory.repository.download("i101")
            factory.repository.setLastSeenPage("i101", 3)
        }
        waitFor { stored.isCompleted }
        // Rethrows whatever the storing block failed with.
        stored.getCompleted()
        val favorites = FavoriteMagViewModel(factory.repository).favoriteMags
        val lastRead = UserListViewModel(factory.repository).lastAccessedIssues
        // Observing forever makes both LiveData objects active without a lifecycle owner, so they
        // compute values.
        favorites.observeForever {}
        lastRead.observeForever {}
        waitFor { favorites.value != null && lastRead.value != null }
        assertEquals(listOf("Avengers Monthly n°102"), favorites.value!!.map { it.label })
        // The last-read entry keeps the page as a Long.
        assertEquals(listOf("i101" to 3L), lastRead.value!!.map { it.id to it.page })
        // The kiosk's favourites and last-read screens show them.
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_kiosk)
                // Waits until the kiosk home is inflated before tapping.
                waitFor { activity.findViewById<View>(R.id.favoritesBtn) != null }
                activity.findViewById<View>(R.id.favoritesBtn).performClick()
                waitFor { texts(activity.findViewById(R.id.list)) == listOf("Avengers Monthly n°102") }
                // Back returns to the kiosk home for the next list.
                activity.onBackPressedDispatcher.onBackPressed()
                waitFor { activity.findViewById<View>(R.id.lastReadBtn) != null }
                activity.findViewById<View>(R.id.lastReadBtn).performClick()
                // The last-read list shows the downloaded issue 101.
                waitFor { texts(activity.findViewById(R.id.list)) == listOf("Avengers Monthly n°101") }
            }
        }
    }
}
