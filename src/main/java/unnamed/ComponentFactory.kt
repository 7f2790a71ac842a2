package unnamed

/** Builds the component's child components, through [provider]. */
class ComponentFactory(private val provider: SwitchingProvider)
