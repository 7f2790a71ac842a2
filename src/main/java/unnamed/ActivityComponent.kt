package unnamed

/** An activity's component. */
class ActivityComponent(val singleton: ComponentProviders)
