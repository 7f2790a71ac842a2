package unnamed

typealias AnalyticsScreenTracker = ContentTracker
