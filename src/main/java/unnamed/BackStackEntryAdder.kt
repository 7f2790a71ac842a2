/*
 * Exposes one call that adds a navigated entry to the back stack, given its destination, arguments
 * and restored entries.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** The NavController step that adds an entry once its navigator navigated (private in Navigation, which does it). */
interface BackStackEntryAdder {
    fun addEntryToBackStack(node: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>)
}
