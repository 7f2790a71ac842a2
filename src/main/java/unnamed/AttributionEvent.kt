package unnamed

typealias AttributionEvent = AnalyticsEventBuilder
