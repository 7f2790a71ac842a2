package unnamed

/** The action failed with [code] and [message]. */
class LoadFailure(val code: Int, val message: String?) : LoadResult()
