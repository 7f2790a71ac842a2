package unnamed

/** The app-wide audience tracker is the AnalyticsTracker with no screen. */
typealias Tracker = AnalyticsTracker
