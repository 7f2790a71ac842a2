package unnamed

/** Why the app events are flushed (internal in the Facebook SDK). */
enum class FlushReason { EVENT_THRESHOLD, TIMER }
