/*
 * Declares a screen's tracking visibility and its setter, the analytics manager to send through,
 * and lazy screen info.
 */
package unnamed

/** A screen whose views are tracked while it is resumed. */
interface TrackedScreen {
    val isVisibleForTracking: Boolean
    fun setVisibleForTracking(visibleForTracking: Boolean)
    var trackingHelper: AnalyticsManager
    fun getScreenInfo(): Lazy<*>?
}
