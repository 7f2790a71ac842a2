package unnamed

/** How an account action went. */
open class LoadResult
