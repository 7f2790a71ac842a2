/*
 * Checks that BatchPushManager's opt-in switch shows in three places at once: its optInState flow,
 * the static areNotificationsEnabled check and the is_optin_push attribute on the Batch user. The
 * notification permission and a default channel importance are granted first, so the starting
 * state is opted in. Opting out and back in must then flip all three together.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.batch.android.Batch
import com.telsanex.avengers.components.AvengersApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatchPushManagerTest {
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()

    @Test
    fun optingOutAndInIsKeptAndReported() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Grants the permission and a default importance so that the opted-in start, asserted
        // next, holds.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setImportance(NotificationManager.IMPORTANCE_DEFAULT)
        val push = app.component.pushManager.get() as BatchPushManager
        assertTrue(BatchPushManager.areNotificationsEnabled(app))
        assertEquals(true, Batch.User.attributes["is_optin_push"])
        // setOptIn takes an activity, so a fully set-up FragmentActivity is built for it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        push.setOptIn(activity, false)
        assertFalse(push.optInState.value)
        assertFalse(BatchPushManager.areNotificationsEnabled(app))
        assertEquals(false, Batch.User.attributes["is_optin_push"])

        push.setOptIn(activity, true)
        assertTrue(push.optInState.value)
        assertTrue(BatchPushManager.areNotificationsEnabled(app))
        assertEquals(true, Batch.User.attributes["is_optin_push"])
    }
}
