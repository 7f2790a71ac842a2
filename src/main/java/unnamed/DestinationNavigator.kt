package unnamed

import android.os.Bundle

/** A navigator of destinations of one kind, as the navigation controller drives it. */
interface DestinationNavigator {
    /** Navigates to [destination]; gives the destination reached, or null when none was. */
    fun navigate(destination: Destination, arguments: Bundle?, options: androidx.navigation.NavOptions?): Destination?

    fun state(): NavigationState
}
