package com.sourcepoint.cmplibrary

// Stand-in for the Sourcepoint CMP SDK's client callbacks (not served).
import android.view.View
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

/**
 * The real SpClient also declares onError, onAction and more callbacks, which this stub lacks.
 */
interface SpClient {
    fun onUIReady(view: View)

    fun onUIFinished(view: View)

    fun onConsentReady(consent: SPConsents)

    fun onSpFinished(sPConsents: SPConsents)
}
