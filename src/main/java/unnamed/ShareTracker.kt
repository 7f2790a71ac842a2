/*
 * Holds a share service and an analytics tracker, both fixed at construction.
 */
package unnamed

class ShareTracker(private val shareService: ShareService, private val analyticsTracker: AnalyticsTracker)
