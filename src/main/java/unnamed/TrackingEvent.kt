package unnamed

import com.telsanex.data.model.magazine.Magazine

/** An analytics event, in the forms the trackers take; the tracking issue completes it. */
class TrackingEvent(val parts: List<Any?>) {
    constructor(context: Any?, magazine: Magazine) : this(listOf(context, magazine))
    constructor(screen: ScreenEvent, params: List<AnalyticsParam>, builder: AnalyticsEventBuilder, paywall: PaywallEvent) :
        this(listOf(screen, params, builder, paywall))
}
