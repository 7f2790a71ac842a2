package unnamed

/** A fragment's component. */
class FragmentComponent(val singleton: ComponentProviders)
