package unnamed

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
