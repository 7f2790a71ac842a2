package unnamed

/** The base url of the API for the configured environment. */
class EndpointResolver(private val apiConfigProvider: ApiConfigProvider)
