package unnamed

/** Whether a tracker sends anything. */
class TrackerSettings(@Volatile var enabled: Boolean = true)
