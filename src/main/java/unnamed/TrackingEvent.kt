package unnamed

typealias TrackingEvent = AnalyticsEvent
