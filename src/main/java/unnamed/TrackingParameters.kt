package unnamed

/** Query parameters a tracker adds to the links it tags. */
class TrackingParameters(val values: Map<String, String>)
