/*
 * Builds the source headers that go with API requests.
 */
package unnamed

/** The headers that tell the API which app and environment a request comes from. */
class HeaderFactory {
    fun headers(environment: String): Map<String, String> = mapOf("X-Source-Id" to "app", "X-Environment" to environment)
}
