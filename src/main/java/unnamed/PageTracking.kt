package unnamed

/** A screen's page view, built once and sent each time the screen is tracked. */
class PageTracking(val bundle: TrackingBundle)
