package unnamed

/** A page view for the audience trackers. */
class ScreenContent(val trackingContext: TrackingContext)
