package unnamed

/** The app's running environment. */
interface AppEnvironment
