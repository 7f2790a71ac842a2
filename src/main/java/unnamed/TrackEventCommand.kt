package unnamed

/** A named event with the trackers it goes to. */
class TrackEventCommand(val eventName: String, val trackers: List<StatusTracker>)
