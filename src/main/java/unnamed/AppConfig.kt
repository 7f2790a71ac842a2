package unnamed

/** The app's settings a page view model reads. */
interface AppConfig {
    /** The consent settings. */
    val consentConfig: Any?
}
