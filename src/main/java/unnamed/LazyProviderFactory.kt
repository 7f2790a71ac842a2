package unnamed

/** Hands out the component's lazily built parts, through [provider]. */
class LazyProviderFactory(private val provider: SwitchingProvider, private val kind: Int)
