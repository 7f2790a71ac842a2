/*
 * Builds one shared NavOptions value that launches destinations single-top.
 */
package unnamed

import androidx.navigation.NavOptions

object NavigationDefaults {
    /** Screens opened by a link stack once: the same screen on top is reused. */
    val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
}
