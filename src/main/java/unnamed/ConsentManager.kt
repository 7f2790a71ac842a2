/*
 * Reads the IAB TCF consent answers that a consent platform stored in SharedPreferences and
 * exposes the decision as a flow. An analytics client is built only when credentials are given,
 * from four tuple elements cast to strings. updateConsent pushes each new decision into the flow
 * and, if present, to the client.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Forwards consent updates to the analytics client when credentials are given. */
class ConsentManager(
    context: Context,
    val preferences: SharedPreferences,
    credentials: Tuple4<*, *, *, *>?,
    debugMode: Boolean,
) : ConsentListener, CmpConsentReader {

    val client: AnalyticsClient?

    init {
        // With null credentials, both configuration and client stay null, so updateConsent only
        // updates the local flow.
        val configuration = credentials?.let {
            val builder = MediarithmicsConfig().apply {
                // Each tuple element must be a String; anything else throws ClassCastException
                // during construction.
                appId = it.first as String
                keyId = it.second as String
                secretKey = it.third as String
            }
            val datamartId = it.fourth as String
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

    /** The IAB TCF answer the consent platform stored: purpose 1 (storage) consented or not. */
    override val consentState: CmpConsentState
        get() {
            val purposes = preferences.getString(PURPOSE_CONSENTS, null)
            val status = when {
                purposes == null -> ConsentStatus.NOT_ANSWERED
                // The first character stands for purpose 1: "1011" gives GRANTED, while "0111" or
                // an empty string gives DECLINED.
                purposes.startsWith("1") -> ConsentStatus.GRANTED
                else -> ConsentStatus.DECLINED
            }
            // A missing or negative stored date yields a null date in the state.
            val date = preferences.getLong(CHOICE_DATE, -1L).takeIf { it >= 0 }
            return CmpConsentState(status, date?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) })
        }

    override val consentString: String?
        get() = preferences.getString(TC_STRING, null)

    /**
     * Seeded from preferences only when the stored status is decided, otherwise null; it is
     * initialised after the init block, once preferences is set.
     */
    private val current = MutableStateFlow(consentState.takeIf { it.status.isDecided() }?.let { Consent(it.status == ConsentStatus.GRANTED) })

    /**
     * filterNotNull hides the initial null, so collectors see nothing until a decision exists or
     * updateConsent is called.
     */
    override val consents: Flow<Consent> = current.filterNotNull()

    override fun updateConsent(consent: Consent) {
        // The flow is updated before the client, so collectors see the change even when no client
        // was built.
        current.value = consent
        client?.updateConsent(consent)
    }

    companion object {
        const val TC_STRING = "IABTCF_TCString"
        const val PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        /** When the user answered, in epoch seconds. */
        const val CHOICE_DATE = "consent_choice_date"
    }
}
