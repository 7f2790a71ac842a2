/*
 * Lets each tracker take its own nullable part of a page view. The AppsFlyer and Batch parts are
 * private and can be read only through their sender interfaces. The list-screen constructor leaves
 * content null when the tracker is not an AnalyticsTracker or has no screen name. It never sets
 * the Mediarithmics, AppsFlyer or Batch parts.
 */
package unnamed

/** One page view for every tracker: each part goes to its tracker, and a missing part is not sent. */
class TrackingBundle(
    val content: ScreenContent? = null,
    val firebaseContent: FirebaseContent? = null,
    val mediarithmicsContent: MediarithmicsContent? = null,
    private val appsFlyer: AppsFlyerEvent? = null,
    private val batch: List<BatchEvent>? = null,
) : AppsFlyerEventSender, BatchEventSender {
    /** A list screen's page view: its tracker's screen name for the audience counter, its content's parameters for Firebase. */
    constructor(tracker: IdentityService?, contentTracker: ContentTracker? = null) : this(
        (tracker as? AnalyticsTracker)?.screenName?.let { ScreenContent(TrackingContext(it)) },
        contentTracker?.let { FirebaseContent(it.params, it.context) },
    )

    /**
     * Null means the page view has no AppsFlyer event.
     */
    override fun appsFlyerEvent() = appsFlyer

    /**
     * Null means the page view has no Batch events.
     */
    override fun batchEvents() = batch
}
