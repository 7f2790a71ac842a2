/*
 * Holds the config, the consent and a tracker, and queues events in a local database through
 * DataSource. A consent change is stored on this client and passed on to the tracker.
 */
package unnamed

import android.content.Context
import tv.zenbetix.witness.mediarithmics.data.db.DataSource
import tv.zenbetix.witness.mediarithmics.data.db.DbOpenHelper
import tv.zenbetix.witness.mediarithmics.data.network.model.NetworkEvent

/**
 * The Mediarithmics analytics client: it queues the events it is sent, and its tracker pushes the
 * queue while the user consents.
 */
class AnalyticsClient(
    val context: Context,
    val debugMode: Boolean,
    val config: AnalyticsConfig,
) {
    /** The key id and secret key the client signs its requests with. */
    val keys: Pair<String, String>
        get() = config.keyId to config.secretKey

    /**
     * Null until updateConsent is first called; only that method sets it.
     */
    var consent: Consent? = null
        private set

    val tracker = MediarithmicsTracker(context, config, emptyArray())

    /**
     * The event store is opened over a database helper for the context when the client is built.
     */
    internal val dataSource = DataSource(DbOpenHelper(context))

    fun updateConsent(consent: Consent) {
        this.consent = consent
        // The field is set before the tracker is told, so the tracker's reaction runs with the
        // client's consent already current.
        tracker.onConsentChanged(consent)
    }

    /** Queues the event; its status says whether the user consented when it was made. */
    fun send(event: NetworkEvent) {
        // Stores the JSON with the tracker's enabled flag as read at send time, so a later consent
        // change does not restamp earlier events.
        dataSource.insertOrUpdateActivity(event.toJson(), tracker.isEnabled())
    }
}
