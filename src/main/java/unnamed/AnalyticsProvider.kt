package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** A tracking provider that consent turns on and off. */
interface AnalyticsProvider {
    fun enable() {}

    fun disable() {}

    fun isEnabled(): Boolean = true

    companion object {
        fun analytics(): FirebaseAnalytics = FirebaseInstances.analytics()
    }
}
