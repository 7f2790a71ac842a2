/*
 * Hosts the navigation graph and keeps the bottom navigation and the toolbar in step with it. Item
 * taps navigate, and the destination listener updates the checked item and the title. The first
 * creation, but not a recreation, requests consent, checks for an app update and may start the
 * push opt-in, whose permission answer is settled in onRequestPermissionsResult through the same
 * BatchPushManager.
 */
package com.telsanex.avengers.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import unnamed.BatchPushManager
import unnamed.ConsentController
import unnamed.RuntimePermissions
import unnamed.UpdateManager

/**
 * The main screen, started by the splash screen: hosts the app's top-level screens, one per item
 * of the bottom navigation (an item's id is its destination's id in the graph). The splash may
 * pass the link it was opened with as the "android.intent.extra.REFERRER" extra (a Uri).
 */
class MainActivityImpl : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast requires nav_host_fragment in the layout to be a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            // A top-level screen replaces the previous one instead of stacking on it.
            val options = NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestinationId, false).build()
            // popUpTo keeps the start destination and launchSingleTop prevents duplicates. Going
            // from the second item to the third leaves start then third on the stack, and tapping
            // the current item adds no copy.
            navController.navigate(item.itemId, null, options)
            // Returning true marks the tapped item as selected.
            true
        }
        // Back navigation moves the checked item along; the app bar reads the destination's label (a list without one, its title).
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
            // A destination with neither a label nor a "title" argument shows app_name.
            toolbar.title = destination.label ?: arguments?.getString("title") ?: getString(R.string.app_name)
        }
        // At start: the consent message until the user has chosen, and Play's offer of an update.
        if (savedInstanceState == null) {
            ((application as AvengersApplication).component.trackingHelperProvider.get() as ConsentController).requestConsentIfNeeded(this)
            // Started with the activity, and only on a first creation, like the consent request.
            UpdateManager(AppUpdateManagerFactory.create(this)).checkForUpdate(this)
            // Push: while the notification permission is missing, opting in asks for it (the answer comes below).
            if (!RuntimePermissions.hasNotificationPermission(this)) pushManager().setOptIn(this, true)
        }
    }

    /**
     * Looked up in the component on every call rather than kept in a field.
     */
    private fun pushManager() = (application as AvengersApplication).component.pushManager.get() as BatchPushManager

    /** The notification permission's answer: granting it opts in to push, refusing it opts out. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // indexOf is -1 when the result concerns other permissions only, and those results are
        // ignored.
        val index = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
        // An empty grantResults, as from a cancelled request, gives null, which counts as refused,
        // so push is opted out.
        if (index >= 0) pushManager().setOptIn(this, grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED)
    }

    /** Shows [snackbar], above the bottom navigation when [anchored]. */
    fun showSnackbar(snackbar: Snackbar, anchored: Boolean) {
        // The anchor places the snackbar above the bottom navigation instead of over it.
        if (anchored) snackbar.setAnchorView(R.id.bottom_navigation)
        snackbar.show()
    }
}
