/*
 * Each consent change enables the provider when consent is granted and disables it otherwise, so
 * the latest change decides.
 */
package unnamed

/** Turns a provider on when the user consents to its vendors, and off when they refuse. */
class VendorConsentManager(val vendorIds: Array<String>, private val provider: AnalyticsProvider) : ConsentChangeListener {
    override fun onConsentChanged(consent: Consent) {
        if (consent.granted) provider.enable() else provider.disable()
    }
}
