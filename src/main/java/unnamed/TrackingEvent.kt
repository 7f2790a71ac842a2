/*
 * Holds one event's payload for each tracker. The subscription constructor makes its Firebase
 * event from the paywall event's name and parameters and leaves the Mediarithmics, AppsFlyer and
 * Batch parts empty. The magazine constructor fills only the shop hit and uses the context's
 * toString as the screen name, so a null context gives the screen "null".
 */
package unnamed

import com.telsanex.data.model.magazine.Magazine

/** One event for every tracker: each part goes to its tracker, and a missing part is not sent. */
class TrackingEvent(
    val eppEvent: ScreenEvent? = null,
    val firebaseEvent: FirebaseEvent? = null,
    val mediarithmicsEvent: MediarithmicsEvent? = null,
    private val appsFlyer: AppsFlyerEvent? = null,
    private val batch: List<BatchEvent>? = null,
    val dimensions: List<AnalyticsParam>? = null,
    val attributionEvent: AnalyticsEventBuilder? = null,
) : AppsFlyerEventSender, BatchEventSender {
    /** A subscription bought: the shop hit with its dimensions and attribution, the paywall event to Firebase. */
    constructor(eppEvent: ScreenEvent, dimensions: List<AnalyticsParam>, attributionEvent: AnalyticsEventBuilder, paywallEvent: PaywallEvent) :
        this(eppEvent, FirebaseEvent(paywallEvent.name, paywallEvent.params), dimensions = dimensions, attributionEvent = attributionEvent)

    /** A magazine bought from the screen [context]: the shop hit, labelled with its product. */
    constructor(context: Any?, magazine: Magazine) : this(ScreenEvent(context.toString(), "validate_magazine", magazine.productId, null))

    /**
     * Read only through AppsFlyerEventSender. Null when no AppsFlyer event was given.
     */
    override fun appsFlyerEvent() = appsFlyer

    /**
     * Read only through BatchEventSender. Null when no Batch events were given.
     */
    override fun batchEvents() = batch
}
