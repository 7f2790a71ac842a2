package unnamed

/** The SDK's client for its account API. */
class ApiClient
