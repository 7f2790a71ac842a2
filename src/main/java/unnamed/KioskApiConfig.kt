/*
 * Holds the catalogue's base URL. It is read when each instance is built, from the system property
 * named by URL_PROPERTY, or set to DEFAULT_URL when that property is unset.
 */
package unnamed

/**
 * Where the magazine catalogue is. The system property [URL_PROPERTY] overrides the default
 * endpoint (the start command and tests point it at the stub server).
 */
class KioskApiConfig(val url: String = System.getProperty(URL_PROPERTY) ?: DEFAULT_URL) {
    companion object {
        const val URL_PROPERTY = "kiosk.api.url"
        const val DEFAULT_URL = "https://kiosk-api.example"
    }
}
