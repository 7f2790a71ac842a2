package unnamed

/** One page view for every tracker: each part goes to its tracker, and a missing part is not sent. */
class TrackingBundle(
    val content: ScreenContent? = null,
    val firebaseContent: FirebaseContent? = null,
    val mediarithmicsContent: MediarithmicsContent? = null,
    private val appsFlyer: AppsFlyerEvent? = null,
    private val batch: List<BatchEvent>? = null,
) : AppsFlyerEventSender, BatchEventSender {
    /** A list screen's page trackers; what they report goes to SDKs that are not part of this build. */
    constructor(tracker: IdentityService?, contentTracker: ContentTracker? = null) : this()

    override fun appsFlyerEvent() = appsFlyer

    override fun batchEvents() = batch
}
