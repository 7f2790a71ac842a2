package com.telsanex.avengers.ui.main

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
        assertTrue((context as AvengersApplication).component === AppComponent.instance)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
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
                assertEquals(bottomNavigation.selectedItemId, navHost.navController.currentDestination?.id)
            }
        }
    }
}
