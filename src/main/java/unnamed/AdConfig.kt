package unnamed

/** The ad server's setup. */
class AdConfig
