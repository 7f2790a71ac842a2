package unnamed

/** What the app's screens send their events and page views to. */
interface EventTracker
