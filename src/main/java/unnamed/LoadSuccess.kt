package unnamed

/** The action is done. */
object LoadSuccess : LoadResult()
