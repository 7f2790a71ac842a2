package unnamed

/** A reading session, in epoch milliseconds. */
data class ReaderEvent(val startTime: Long, val endTime: Long)
