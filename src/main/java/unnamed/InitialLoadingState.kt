package unnamed

/** A load has started. */
object InitialLoadingState
