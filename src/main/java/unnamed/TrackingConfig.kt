package unnamed

/** How the SDK reports its tracking. */
class TrackingConfig
