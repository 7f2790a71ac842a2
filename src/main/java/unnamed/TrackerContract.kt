/*
 * Declares the tracker methods called by outside code. TrackingState's consent loop calls
 * updateConsent with GRANTED or DENIED for every registered implementer.
 */
package unnamed

import android.net.Uri

/** A consent-aware tracker: its on/off state, the visitor's id, the hit time and the links it tags. */
interface TrackerContract {
    fun isEnabled(): Boolean

    fun resolveUrl(url: Uri, parameters: TrackingParameters): String

    fun setTimestamp(timestamp: Long)

    fun getTimestamp(): Long

    fun getUserId(): String?

    fun setUserId(userId: String?)

    fun updateConsent(consent: UserConsent)

    fun disable()
}
