/*
 * Tests the subscription flow against the stub server in four cases. A pending subscription signs
 * the user out, and the paywall requires sign-up before a purchase. Restoring with nothing bought
 * reports it, and a signed-in user confirms before signing up. View models come from a provider on
 * a fresh store built with the app's component. The main looper is polled with `idleUntil`. The
 * network token and `ArticleModule` subscription entitlements are shared by every test, so the
 * purchase test resets the entitlements when it ends.
 */
package com.telsanex.avengers.subscription.ui

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import io.purchasely.ext.Purchasely
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ArticleModule
import unnamed.ClientStore
import unnamed.Entitlements
import unnamed.StubServer
import unnamed.SubscriptionViewModelFactory

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
    /**
     * A standalone store ties the view models to no activity; each distinct key creates a new
     * instance, which runs its checks again.
     */
    private val provider = ViewModelProvider(ViewModelStore(), SubscriptionViewModelFactory(app.component))

    /** Runs the main looper until [condition] holds, for at most [times] steps of 25 ms. */
    private fun idleUntil(times: Int = 800, condition: () -> Boolean) {
        // Ends silently when `condition` never holds, so callers assert afterwards; with a
        // condition of `false` it simply runs every step.
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun aPendingSubscriptionSignsTheUserOut() {
        StubServer.online(app)
        val tokens = app.component.networkFactory
        // A token that the server reports no pending subscription for.
        tokens.token = "kept"
        // Creating the view model starts its check of the account.
        provider.get("kept", SubscriptionsViewModel::class.java)
        // About 2 s of steps, letting the check finish.
        idleUntil(80) { false }
        // With nothing pending the token is left alone.
        assertEquals("kept", tokens.token)
        tokens.token = "moved"
        (URL(StubServer.url + "news-api/account/subscription/pending").openConnection() as HttpURLConnection).run {
            // Marks a subscription as pending on the stub for the bearer "moved".
            requestMethod = "PUT"
            setRequestProperty("Authorization", "Bearer moved")
            assertEquals(200, responseCode)
        }
        // A new key gives a new view model, which checks again with the new token.
        provider.get("moved", SubscriptionsViewModel::class.java)
        // A pending subscription makes the view model clear the token.
        idleUntil { tokens.token == null }
        assertNull(tokens.token)
    }

    @Test
    fun thePaywallSignsUpFirstAndReportsOnlyAPurchaseTheStoreMade() {
        StubServer.online(app)
        // `setup` takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The paywall is the first child of the activity's root view.
        val paywall = activity.binding.root.getChildAt(0) as LinearLayout
        (0 until paywall.childCount).map(paywall::getChildAt).filterIsInstance<Button>().single { it.text == "Buy" }.performClick()
        // Buying starts the sign-up for a result first, before any purchase.
        val signup = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(app.packageName + ".account.SIGNUP", signup.action)
        // Returns a successful sign-up to the activity.
        shadowOf(activity).receiveResult(signup, Activity.RESULT_OK, null)
        // After sign-up alone, no entitlement may appear without a store purchase.
        idleUntil(40) { false }
        assertFalse(ArticleModule.subscriptionRepository.entitlements.value.paidContent)
        // Completes the store purchase of the "premium" product.
        Purchasely.completePurchase("premium")
        idleUntil { ArticleModule.subscriptionRepository.entitlements.value.paidContent }
        assertTrue(ArticleModule.subscriptionRepository.entitlements.value.paidContent)
        // Resets the shared entitlements so later tests start unsubscribed.
        ArticleModule.subscriptionRepository.setSubscription(Entitlements.NONE, null)
    }

    /** Runs first (JUnit's method order): nothing is bought yet. */
    @Test
    fun restoreWithNothingBoughtSaysSo() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val paywall = activity.binding.root.getChildAt(0) as LinearLayout
        (0 until paywall.childCount).map(paywall::getChildAt).filterIsInstance<Button>().single { it.text == "Restore" }.performClick()
        // Waits until the restore outcome appears among the window's texts.
        idleUntil { "No purchase was found" in StubServer.texts(activity.window.decorView) }
        assertTrue("No purchase was found" in StubServer.texts(activity.window.decorView))
    }

    @Test
    fun aSignedInUserConfirmsBeforeTheSignUpAndCancelOnlyCloses() {
        // A stored access token makes the user count as signed in.
        ClientStore(app).accessToken = "signed-in"
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // For a signed-in user this opens a confirmation dialog instead of starting the sign-up.
        activity.startSubscription(null, null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel only closes the dialog; nothing is started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        activity.startSubscription(null, null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming starts the sign-up for a result.
        assertEquals(app.packageName + ".account.SIGNUP", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
