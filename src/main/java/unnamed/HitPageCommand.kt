package unnamed

/** A page hit with the trackers it goes to. */
class HitPageCommand(val action: PageHit, val trackers: List<StatusTracker>)
