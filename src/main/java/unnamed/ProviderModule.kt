package unnamed

/** A module of the component: the bindings it provides. */
interface ProviderModule
