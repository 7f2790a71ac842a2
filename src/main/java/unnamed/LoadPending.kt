package unnamed

/** The action runs. */
object LoadPending : LoadResult()
