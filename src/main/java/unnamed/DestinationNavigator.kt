package unnamed

import android.os.Bundle
import androidx.navigation.NavDestination

/** A navigator of destinations of one kind, as the navigation controller drives it. */
interface DestinationNavigator {
    /** Navigates to [destination]; gives the destination reached, or null when none was. */
    fun navigate(destination: NavDestination, arguments: Bundle?, options: androidx.navigation.NavOptions?): NavDestination?

    fun state(): NavigationState
}
