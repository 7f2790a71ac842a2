package unnamed

/** A load gave [data]. */
data class SuccessState(val data: Any?)
