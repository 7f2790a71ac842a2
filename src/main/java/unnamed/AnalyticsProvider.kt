/*
 * Every member has a default, so a provider overrides only what it supports; by default enable and
 * disable do nothing and isEnabled stays true.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** A tracking provider that consent turns on and off. */
interface AnalyticsProvider {
    fun enable() {}

    fun disable() {}

    fun isEnabled(): Boolean = true

    /** Sends a user action; a provider that tracks no actions ignores it. */
    fun trackEvent(eventContainer: TrackingEvent) {}

    /** Reports a screen seen; a provider that tracks no screens ignores it. */
    fun trackScreen(screen: TrackedScreen) {}

    companion object {
        /**
         * Returns the shared FirebaseAnalytics instance from FirebaseInstances.
         */
        fun analytics(): FirebaseAnalytics = FirebaseInstances.analytics()
    }
}
