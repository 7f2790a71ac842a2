/*
 * Drives the in-app review and in-app update prompts with Play Core's fake managers on a
 * Robolectric activity. The main looper is idled after each launch so the fakes' tasks and
 * callbacks finish before counts are read.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromptLauncherTest {
    @Test
    fun theReviewIsAskedAtMostThreeTimesAMonthApart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The clock starts one interval in, and the lambda reads the var on each call, so every
        // later change to now is what the rules see.
        var now = PromptRules.INTERVAL_MILLIS
        val rules = PromptRules(ApplicationProvider.getApplicationContext(), { now })
        fun launch() {
            PromptLauncher(activity, rules, FakeReviewManager(activity))
            shadowOf(Looper.getMainLooper()).idle()
        }
        launch()
        assertEquals(1L, rules.displayCount)
        now += PromptRules.INTERVAL_MILLIS - 1
        assertFalse(rules.shouldPrompt())
        launch()
        assertEquals(1L, rules.displayCount)
        // With now at three intervals less one, the first pass shows the second review, and the
        // second pass shows the third; the third pass finds the cap of three reached and shows
        // nothing.
        repeat(3) {
            now += PromptRules.INTERVAL_MILLIS
            launch()
        }
        assertEquals(3L, rules.displayCount)
        now += PromptRules.INTERVAL_MILLIS
        assertFalse(rules.shouldPrompt())
    }

    @Test
    fun anAvailableUpdateIsOfferedOnceADayAndInstalledOnceDownloaded() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2) }
        val preferences = AppUtils.getDefaultSharedPreferences(activity)
        repeat(2) {
            UpdateManager(play).checkForUpdate(activity)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1L, preferences.getLong("update_in_app_flexible_show_count", 0L))
        assertTrue(play.isConfirmationDialogVisible)
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        // The fake shows its install splash only once completeUpdate is called, so UpdateManager
        // must have called it when the download completed.
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
