package unnamed

/** The Mediarithmics tracking setup; without keys, [config] is null and nothing is tracked. */
class MediarithmicsSetup(val config: MediarithmicsConfig?)
