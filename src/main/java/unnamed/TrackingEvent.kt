package unnamed

/** One event for every tracker: each part goes to its tracker, and a missing part is not sent. */
class TrackingEvent(
    val eppEvent: ScreenEvent? = null,
    val firebaseEvent: FirebaseEvent? = null,
    val mediarithmicsEvent: MediarithmicsEvent? = null,
    private val appsFlyer: AppsFlyerEvent? = null,
    private val batch: List<BatchEvent>? = null,
) : AppsFlyerEventSender, BatchEventSender {
    override fun appsFlyerEvent() = appsFlyer

    override fun batchEvents() = batch
}
