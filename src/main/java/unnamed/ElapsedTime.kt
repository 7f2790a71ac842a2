package unnamed

/** A time reading, in the clock's own unit. */
data class ElapsedTime(val time: Long)
