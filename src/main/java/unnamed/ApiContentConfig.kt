/*
 * Resolves the content API URL: the system property when it is set, else DEFAULT_URL.
 */
package unnamed

/**
 * Where the content GraphQL API is. The system property [URL_PROPERTY] overrides the default
 * endpoint (the start command and tests point it at the stub server).
 */
class ApiContentConfig(val url: String = System.getProperty(URL_PROPERTY) ?: DEFAULT_URL) {
    companion object {
        /**
         * Read at each construction, so a later change reaches only configs built afterwards.
         */
        const val URL_PROPERTY = "content.api.url"
        const val DEFAULT_URL = "https://content-api.example/graphql"
    }
}
