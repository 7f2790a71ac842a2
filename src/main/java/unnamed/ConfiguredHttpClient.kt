/*
 * Pairs a base HTTP client with its private options.
 */
package unnamed

class ConfiguredHttpClient(private val client: BaseHttpClient, private val options: HttpClientOptions)
