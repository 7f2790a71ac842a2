/*
 * Reads the environment from the API settings on each access rather than once.
 */
package unnamed

class DefaultApiConfigProvider(private val apiSettings: ApiSettings) : ApiConfigProvider, BookmarkApi {
    override val environment: String get() = apiSettings.environment
}
