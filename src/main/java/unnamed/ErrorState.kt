package unnamed

/** A load failed with [error]. */
data class ErrorState(val error: Any?, val result: Any? = null)
