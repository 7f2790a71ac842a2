package unnamed

typealias ScreenTrackers = TrackingBundle
