/*
 * Tests the consent screen and the component's consent request against the trackers the app
 * component wires up. A helper opens ConsentActivity with its account and property extras, finds
 * the rendered message inside the consent container and clicks the button with the given text. The
 * tests then read the stored status from ConsentManager and poll until the Mediarithmics tracker
 * and the audience tracker from TrackingState are switched on or off to match. Each test first
 * sets up a test WorkManager and gives remote config both Mediarithmics keys, because the tracker
 * client is read with !! and must exist.
 */
package tv.zenbetix.adsmanager.cmp

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsManager
import unnamed.AnalyticsManagerTest.Companion.waitFor
import unnamed.AnalyticsTracker
import unnamed.ConsentController
import unnamed.ConsentManager
import unnamed.ConsentStatus
import unnamed.RemoteConfig
import unnamed.TrackingState

@RunWith(RobolectricTestRunner::class)
class ConsentActivityTest {
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()

    /** Opens the consent message and answers it with the button named [answer]. */
    private fun answer(answer: String): Activity {
        val intent = Intent(app, ConsentActivity::class.java)
            .putExtra("CONSENT_PM_ID", "pm").putExtra("ACCOUNT_ID", 1)
            .putExtra("CONSENT_PROPERTY", "app.property").putExtra("CONSENT_PROPERTY_ID", 2)
        val activity = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        // The message is taken as the first child of consentContainer, and single fails unless
        // exactly one of its buttons has the given text.
        val message = activity.findViewById<FrameLayout>(R.id.consentContainer).getChildAt(0) as android.view.ViewGroup
        message.children.filterIsInstance<Button>().single { it.text == answer }.performClick()
        return activity
    }

    @Test
    fun givenAndRefusedConsentReachTheTrackers() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        (app.component.remoteConfig.get() as RemoteConfig)
            .setValues(mapOf("mediarithmics_key_id" to "key", "mediarithmics_secret_key" to "secret"))
        val manager = app.component.analyticsManager.get() as AnalyticsManager
        val mediarithmics = manager.mediarithmicsTracker.client!!
        // Exactly one AnalyticsTracker must be among the registered analytics providers; its
        // settings.enabled follows the consent.
        val audience = TrackingState.analyticsProviders.value!!.filterIsInstance<AnalyticsTracker>().single()

        val accepted = answer("Accept")
        assertTrue(accepted.isFinishing)
        // Accepting finishes the activity with RESULT_OK for the activity that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(accepted).resultCode)
        assertEquals(ConsentStatus.GRANTED, (app.component.consentManager.get() as ConsentManager).consentState.status)
        // The trackers update off the click's path, so their state is polled rather than asserted
        // at once.
        waitFor { mediarithmics.tracker.isEnabled() && audience.settings.enabled }
        // The choice itself is queued for Mediarithmics.
        assertEquals(1, mediarithmics.dataSource.activityCount())

        // A refusal after an acceptance is applied too: the status turns DECLINED and both
        // trackers are switched off again.
        answer("Refuse")
        assertEquals(ConsentStatus.DECLINED, (app.component.consentManager.get() as ConsentManager).consentState.status)
        waitFor { !mediarithmics.tracker.isEnabled() && !audience.settings.enabled }
    }

    @Test
    fun consentIsAskedUntilTheUserChose() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        (app.component.remoteConfig.get() as RemoteConfig)
            .setValues(mapOf("mediarithmics_key_id" to "key", "mediarithmics_secret_key" to "secret"))
        val mediarithmics = (app.component.analyticsManager.get() as AnalyticsManager).mediarithmicsTracker.client!!.tracker
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Asks the controller, then reports whether it started ConsentActivity.
        // nextStartedActivity consumes the recorded intent, so each call sees only its own start.
        fun consentAsked(): Boolean {
            (app.component.trackingHelperProvider.get() as ConsentController).requestConsentIfNeeded(main)
            return shadowOf(main).nextStartedActivity?.component?.className == ConsentActivity::class.java.name
        }
        assertTrue(consentAsked())
        // A choice stored without its consent hit (as before Mediarithmics was set up): the hit is sent.
        (app.component.consentManager.get() as ConsentManager).preferences.edit().putString(ConsentManager.PURPOSE_CONSENTS, "0").commit()
        assertFalse(mediarithmics.storage.preferences.getBoolean("mediarithmics_cmp_hit", false))
        // With a choice stored, consent is no longer asked, and the missing consent hit is sent on
        // this call, which sets mediarithmics_cmp_hit.
        assertFalse(consentAsked())
        assertTrue(mediarithmics.storage.preferences.getBoolean("mediarithmics_cmp_hit", false))
    }
}
