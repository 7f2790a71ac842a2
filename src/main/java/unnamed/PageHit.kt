package unnamed

/** A page seen by the user. */
data class PageHit(val context: TrackingContext, val referrer: String?)
