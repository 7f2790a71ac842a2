/*
 * Tests the account tab reached from the launcher. It covers sign-in, refused input, the device
 * list, logout, and the Google and Facebook sign-in paths that end in failure or cancel.
 * `openAccountTab` launches the splash and takes the main-screen intent it started. It then
 * launches that screen, selects the account tab and runs the test body on the main thread while
 * the scenario is open. Waits use `StubServer.waitFor`. `Batch.User` identifier and attributes are
 * global, so tests that check them first clear what an earlier test may have set.
 */
package com.telsanex.avengers.ui.account

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.cash.sqldelight.db.QueryResult
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.Category
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.ui.main.MainActivityImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import com.batch.android.Batch
import com.prismaconnect.android.v4.ui.connector.social.google.GoogleOneTapActivity
import unnamed.CachingContentRepository
import unnamed.StubServer
import unnamed.StubServer.waitFor

/** The account tab, from the launcher, against the stub server's account API. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()

        /**
         * The body runs inside `onActivity`, on the main thread, and the scenario is closed once
         * it returns.
         */
        fun openAccountTab(body: (MainActivityImpl) -> Unit) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The splash is launched, given one idle so it starts the main screen, and then
            // closed.
            ActivityScenario.launch<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The launcher is the splash, which starts the main screen.
            val main = shadowOf(context as android.app.Application).nextStartedActivity
            // The recorded intent is launched for real.
            ActivityScenario.launch<Activity>(main).use { scenario ->
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { activity ->
                    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.graph_account
                    // Lets the tab switch and its navigation settle before the body runs.
                    shadowOf(Looper.getMainLooper()).idle()
                    body(activity as MainActivityImpl)
                }
            }
        }

        /**
         * Only fills the fields and clicks; callers wait for the outcome themselves.
         */
        fun signIn(activity: Activity, email: String, password: String) {
            activity.findViewById<TextInputLayout>(R.id.email_input).editText!!.setText(email)
            activity.findViewById<TextInputLayout>(R.id.password_input).editText!!.setText(password)
            activity.findViewById<View>(R.id.login_button).performClick()
        }

        /**
         * Null when the navigation controller has no destination yet.
         */
        fun currentDestination(activity: MainActivityImpl) =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id
    }

    @Test
    fun signInShowsTheProfile() = openAccountTab { activity ->
        signIn(activity, "reader@example.com", "secret")
        // A successful sign-in navigates from login to the profile.
        waitFor { currentDestination(activity) == R.id.navigation_profile }
        waitFor { activity.findViewById<TextView>(R.id.profile_name)?.text == "Alex Reader" }
        // The last name is shown in its own field.
        assertEquals("Reader", activity.findViewById<TextView>(R.id.profile_last_name).text)
        // Sign-in sets the tracker user id and the first-name attribute.
        assertEquals("u1" to "Alex", Batch.User.identifier to Batch.User.attributes["user_firstname"])
        // The account flag is stored as the Boolean true.
        assertEquals(true, Batch.User.attributes["has_account"])
    }

    @Test
    fun anEmptyFieldOrAWrongPasswordIsRefused() = openAccountTab { activity ->
        signIn(activity, " ", "secret")
        // Checking a blank email is synchronous, so one idle is enough.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.pmc_error_check_email), activity.findViewById<TextInputLayout>(R.id.email_input).error)
        // A refused email keeps the login screen.
        assertTrue(currentDestination(activity) == R.id.navigation_login)
        signIn(activity, "reader@example.com", " ")
        shadowOf(Looper.getMainLooper()).idle()
        // With a valid email, a blank password sets its own error.
        assertEquals(activity.getString(R.string.pmc_error_check_password), activity.findViewById<TextInputLayout>(R.id.password_input).error)
        signIn(activity, "reader@example.com", "wrong")
        // The server's refusal is shown on the email field, and it takes a round trip.
        waitFor { activity.findViewById<TextInputLayout>(R.id.email_input).error == "Wrong email or password." }
        activity.findViewById<View>(R.id.contact_button).performClick()
        // The contact button starts the contact screen.
        assertEquals("com.telsanex.contact.ui.ContactActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theDeviceListShowsAndRemovesADevice() = openAccountTab { activity ->
        signIn(activity, "reader@example.com", "secret")
        // Waits until the profile is shown.
        waitFor { activity.findViewById<View>(R.id.profile_devices) != null }
        activity.findViewById<View>(R.id.profile_devices).performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.devices_list) }
        // The stub account has two devices.
        waitFor { list()?.adapter?.itemCount == 2 }
        // The title is formatted with the device count, here 2.
        assertEquals(activity.getString(R.string.profile_title_devices, 2), activity.findViewById<TextView>(R.id.devices_title).text)
        list().measure(0, 0)
        // Measuring and laying out by hand makes the list create its rows, which the test window
        // does not do by itself.
        list().layout(0, 0, 1000, 1000)
        // Removes the first device.
        list().getChildAt(0).findViewById<View>(R.id.device_remove).performClick()
        waitFor { list().adapter?.itemCount == 1 }
        // The remaining row is the other device.
        assertEquals("iPad", (list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.device_name))?.text)
    }

    @Test
    fun logoutClearsTheLocalBookmarksAndTheTrackersUser() {
        val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
        // `SynchronousExecutor` runs queued work at once on the enqueuing thread. The app's worker
        // factory lets the app's own workers be created.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setWorkerFactory(app.workManagerConfiguration.workerFactory).build())
        StubServer.online(app)
        val repository = app.component.contentRepository.get() as CachingContentRepository
        // The database driver allows raw SQL reads and writes below.
        val driver = repository.newsDatasource.database.driver
        // Loads the first 10 news of "c1" into the local database.
        runBlocking { repository.getCategoryNews(Category(1, "c1", "economy", "Economy"), 10) }
        // Bookmarks "n1" directly in the table.
        driver.execute(null, "UPDATE News SET userSaved = 1 WHERE apiId = 'n1'", 0)
        // Counts the rows marked saved or bookmarked by the user; the cursor is advanced once
        // before the count is read.
        val saved = {
            driver.executeQuery(null, "SELECT count(*) FROM News WHERE saved = 1 OR userSaved = 1", { QueryResult.Value(it.next().value.let { _ -> it.getLong(0) }) }, 0).value
        }
        // Only "n1" is bookmarked before the logout.
        assertEquals(1L, saved())
        openAccountTab { activity ->
            signIn(activity, "reader@example.com", "secret")
            waitFor { activity.findViewById<View>(R.id.profile_logout) != null }
            // The stub's tokens for this user start with its id.
            assertEquals(true, app.component.networkFactory.token!!.startsWith("u1-"))
            activity.findViewById<View>(R.id.profile_logout).performClick()
            waitFor { currentDestination(activity) == R.id.navigation_login }
            // Logout removes every saved or bookmarked row.
            waitFor { saved() == 0L }
            // The network token is cleared.
            assertEquals(null, app.component.networkFactory.token)
            // The trackers' user is cleared.
            assertEquals(listOf(null, false, null), listOf(Batch.User.identifier, Batch.User.attributes["has_account"], Batch.User.attributes["user_firstname"]))
        }
    }

    @Test
    fun credentialManagerWithNoProviderEndsInTheSignInsFailure() = openAccountTab { activity ->
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Removed so the false value waited for below can only come from this sign-in.
        Batch.User.attributes.remove("has_account")
        activity.findViewById<View>(R.id.google_button).performClick()
        // The one-tap screen is built from the recorded intent and taken through its lifecycle by
        // hand.
        val oneTap = Robolectric.buildActivity(GoogleOneTapActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // With the credential service unavailable, the screen finishes and the account flag is set
        // to false.
        waitFor { oneTap.isFinishing && Batch.User.attributes["has_account"] == false }
        // The failure is reported as a cancelled result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(oneTap).resultCode)
        // The login screen stays.
        assertEquals(R.id.navigation_login, currentDestination(activity))
    }

    @Test
    fun aCancelledFacebookLoginEndsInTheCancel() = openAccountTab { activity ->
        Batch.User.attributes.remove("has_account")
        // The Facebook button starts the SDK's own activity.
        activity.findViewById<View>(R.id.facebook_button).performClick()
        val facebook = shadowOf(activity).nextStartedActivity
        assertEquals("com.facebook.FacebookActivity", facebook.component?.className)
        // Returns a cancel from the SDK's activity.
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_CANCELED, null)
        // The cancel is recorded as no account.
        waitFor { Batch.User.attributes["has_account"] == false }
        assertEquals(R.id.navigation_login, currentDestination(activity))
    }
}
