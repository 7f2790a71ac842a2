package unnamed

// Stand-in for the account SDK: how it reports its tracking, from [trackingSource].
class TrackingConfig(val trackingSource: TrackingSource)
