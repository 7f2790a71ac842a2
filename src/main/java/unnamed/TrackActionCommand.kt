package unnamed

/** A user action with the trackers it goes to. */
class TrackActionCommand(val action: ActionHit, val trackers: List<StatusTracker>)
