package unnamed

/** The trackers a screen reports its view to. */
class TrackingBundle(val tracker: Any?, val contentTracker: Any? = null)
