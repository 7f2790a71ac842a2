/*
 * Holds tracker state and reports device traits as analytics user properties. The mutable state is
 * an enabled flag, a timestamp, a user id, a label and a page hit id. On construction, it stores
 * the application context in FirebaseInstances and records accessibility and coarse-location
 * permission as user properties. Consent updates, user properties and device info all go through
 * the analytics instance from AnalyticsProvider or through AnalyticsUtils. sanitizeBundle copies a
 * Bundle with truncated keys and string values.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType

class FirebaseAnalyticsTracker(context: Context) : TrackerContract, DeviceInfoProvider {

    /**
     * This is null when the system service is missing or is not a ConnectivityManager.
     */
    @JvmField
    val connectivityManager: ConnectivityManager?
    @JvmField
    var enabled = true
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var userId: String? = null
    @JvmField
    var label: String? = null

    /** The id of the last page hit, sent with the next screen view. */
    @JvmField
    var pageHitId: String? = null

    init {
        // The application context is stored instead of the caller's context, so a shorter-lived
        // context is not kept by the shared holder.
        FirebaseInstances.context = context.applicationContext
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        connectivityManager = if (cm is ConnectivityManager) cm else null

        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
        val a11yManager = if (am is AccessibilityManager) am else null
        // The value is "true" only when accessibility is on and touch exploration is enabled. A
        // missing manager gives "false".
        setUserProperty("accessibility", "${a11yManager?.isEnabled == true && a11yManager.isTouchExplorationEnabled}")

        val geoGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Reported as the string "true" or "false".
        setUserProperty("geoloc_enabled", "$geoGranted")
    }

    override fun isEnabled() = enabled

    override fun resolveUrl(url: Uri, parameters: TrackingParameters): String = AnalyticsUtils.resolve(url, parameters)

    override fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun getTimestamp(): Long = this.timestamp

    override fun getUserId(): String? = userId

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * Update Analytics Consent
     */
    override fun updateConsent(consent: UserConsent) {
        // Only analytics storage consent is updated. Every state other than GRANTED maps to
        // DENIED.
        val consentMap = mapOf(
            ConsentType.ANALYTICS_STORAGE to if (consent.analyticsConsent.state == ConsentState.GRANTED) {
                ConsentStatus.GRANTED
            } else ConsentStatus.DENIED
        )
        AnalyticsProvider.analytics().setConsent(consentMap)
    }

    override fun disable() {
        enabled = false
    }

    /**
     * Get device info
     */
    override fun getDeviceInfo(context: Context): String = AnalyticsUtils.deviceInfo(this, context)

    companion object {

        /**
         * Update Firebase "Audience" property
         */
        @JvmStatic
        fun setUserProperty(property: String, value: String?) {
            AnalyticsProvider.analytics().setUserProperty(property, value)
        }
        /**
         * Sanitize everything inside a bundle to be compliant with Firebase
         */
        @JvmStatic
        fun sanitizeBundle(params: Bundle): Bundle {
            val sanitized = Bundle(params.size())
            for (originalKey in params.keySet()) {
                // Keys are capped at 40 characters, and values at 100 below.
                val newKey = originalKey.take(40)
                // getString returns null for a value that is not a String, so such values are
                // stored as empty strings.
                val value = params.getString(originalKey) ?: ""
                // Keys that share their first 40 characters collapse into one entry, and the last
                // one read wins. For example, a 120-character value keeps only its first 100
                // characters.
                sanitized.putString(newKey, value.take(100))
            }
            return sanitized
        }
    }
}
