package unnamed

import android.content.Context

/** The Mediarithmics analytics client; it keeps the latest consent it was given. */
class AnalyticsClient(
    val context: Context,
    val debugMode: Boolean,
    val config: AnalyticsConfig,
) {
    /** The key id and secret key the client signs its requests with. */
    val keys: Pair<String, String>
        get() = config.keyId to config.secretKey

    var consent: Consent? = null
        private set

    fun updateConsent(consent: Consent) {
        this.consent = consent
    }
}
