package unnamed

typealias PageViewTracker = AnalyticsTracker
