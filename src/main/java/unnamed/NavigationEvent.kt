package unnamed

/** Go to [destination]. */
class NavigationEvent(val destination: Any) : UiEvent()
