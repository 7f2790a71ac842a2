package unnamed

/** The brand this build of the app is made for. */
interface BrandSetup {
    /** Sent as utm_source on the urls the app shares. */
    val utmSource: String
}
