package unnamed

/** What the application reads from its component. */
interface SingletonEntryPoint
