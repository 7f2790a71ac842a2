package unnamed

/** A screen's tracking: its tracker. */
class TrackingBundle(val tracker: AnalyticsTracker)
