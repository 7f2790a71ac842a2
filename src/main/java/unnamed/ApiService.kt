package unnamed

/** The news REST API. */
interface ApiService
