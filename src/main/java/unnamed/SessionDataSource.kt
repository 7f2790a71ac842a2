package unnamed

/** The signed-in session. */
interface SessionDataSource
