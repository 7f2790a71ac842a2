package unnamed

typealias TrackingDimension = AnalyticsParam
