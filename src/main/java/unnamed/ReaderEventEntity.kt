package unnamed

/** A stored reading session. */
data class ReaderEventEntity(val endTime: Long, val startTime: Long)
