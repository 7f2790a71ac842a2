package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Forwards consent updates to the analytics client when credentials are given. */
class ConsentManager(
    context: Context,
    val preferences: SharedPreferences,
    credentials: Tuple4<*, *, *, *>?,
    debugMode: Boolean,
) : ConsentListener, ConsentReader {

    val client: AnalyticsClient?

    init {
        // With null credentials, no client is built and consent updates are dropped. Credential
        // slots are app id, key id, secret key and datamart id, and each cast throws if the value
        // is not a String.
        val configuration = credentials?.let {
            val builder = MediarithmicsConfig().apply {
                appId = it.first as String
                keyId = it.second as String
                secretKey = it.third as String
            }
            val datamartId = it.fourth as String
            // The first three arguments are secretKey, keyId, appId, in that order.
            AnalyticsConfig(
                builder.secretKey,
                builder.keyId,
                builder.appId,
                datamartId,
                null,
                null,
                null,
                false,
                10,
            )
        }
        client = configuration?.let {
            AnalyticsClient(context, debugMode, it)
        }
        client?.keys
    }

    override fun updateConsent(consent: Consent) {
        client?.updateConsent(consent)
    }
}
