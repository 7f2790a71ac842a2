package unnamed

typealias TrackingScreen = AnalyticsTracker
