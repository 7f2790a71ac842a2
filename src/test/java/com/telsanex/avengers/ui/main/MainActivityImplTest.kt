/*
 * Launches the app the way the home-screen launcher does and checks the main screen it reaches
 * under Robolectric. The launch intent comes from the package manager. Its activity is started and
 * the main looper idled so it can hand off, and the next activity it started is then launched in
 * its own scenario. On that screen the test checks that the bottom navigation's selected item
 * matches the navigation controller's current destination. It then answers the
 * notification-permission request both ways and reads the push opt-in back from Batch's user
 * attributes.
 */
package com.telsanex.avengers.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.batch.android.Batch
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent

@RunWith(RobolectricTestRunner::class)
class MainActivityImplTest {
    @Test
    fun launcherIntentOpensMainScreenWithBottomNavigation() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Identity check with ===: the application must expose the very instance held in
        // AppComponent.instance, not an equal copy.
        assertTrue((context as AvengersApplication).component === AppComponent.instance)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Idling the main looper inside use lets the launcher activity run its posted work,
        // including starting the next activity, before the scenario closes.
        ActivityScenario.launch<Activity>(launch).use { shadowOf(Looper.getMainLooper()).idle() }
        // The launcher is the splash, which starts the main screen.
        val main = shadowOf(context as android.app.Application).nextStartedActivity
        ActivityScenario.launch<Activity>(main).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                assertTrue(activity is MainActivityImpl)
                val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
                assertTrue(bottomNavigation.isShown)
                val navHost = (activity as MainActivityImpl).supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The bar's selected item and the controller's destination share an id, so the bar
                // shows where the nav graph actually is.
                assertEquals(bottomNavigation.selectedItemId, navHost.navController.currentDestination?.id)
                // At start it asks the notification permission: refusing opts out of push, granting opts in.
                val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.single())
                // Result codes follow PackageManager: -1 is PERMISSION_DENIED and 0 is
                // PERMISSION_GRANTED. Before the second answer the permission is granted on the
                // shadow application, so the system state matches the reported result.
                activity.onRequestPermissionsResult(0, asked, intArrayOf(-1))
                assertEquals(false, Batch.User.attributes["is_optin_push"])
                shadowOf(context).grantPermissions(*asked)
                activity.onRequestPermissionsResult(0, asked, intArrayOf(0))
                assertEquals(true, Batch.User.attributes["is_optin_push"])
            }
        }
    }
}
