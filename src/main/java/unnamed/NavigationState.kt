package unnamed

/** A navigator's state within its controller. */
class NavigationState(val controller: NavHostState)
