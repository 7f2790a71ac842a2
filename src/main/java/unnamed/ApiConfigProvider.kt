/*
 * Exposes only the environment's name, as a plain string, to its readers.
 */
package unnamed

/** The API environment the app talks to. */
interface ApiConfigProvider {
    val environment: String
}
