package unnamed

/** How requests of a configured client are made. */
class HttpClientOptions
