/*
 * Holds the analytics tracker it is built with and declares no members.
 */
package unnamed

class TrackingInitializer(private val analyticsTracker: AnalyticsTracker)
