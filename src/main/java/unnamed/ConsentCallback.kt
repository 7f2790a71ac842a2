package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.milibris.prisma.hbr.R
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.telsanex.avengers.components.AvengersApplication

/**
 * The consent platform's callbacks for the consent screen: its message is shown in the screen's
 * container, and the user's choice goes to the consent manager (which turns the trackers on or off)
 * and, as a consent hit, to Mediarithmics; the screen then closes with RESULT_OK.
 */
class ConsentCallback(private val activity: Activity) : SpClient {
    override fun onUIReady(view: View) {
        activity.findViewById<ViewGroup>(R.id.consentContainer).addView(view)
    }

    override fun onUIFinished(view: View) {
        activity.findViewById<ViewGroup>(R.id.consentContainer).removeView(view)
    }

    override fun onConsentReady(consent: SPConsents) {
        val component = (activity.application as AvengersApplication).component
        val consentManager = component.consentManager.get() as ConsentManager
        consentManager.updateConsent(Consent(consent.accepted))
        (component.analyticsManager.get() as AnalyticsManager).trackConsentChoice(consentManager, activity.intent.dataString)
        activity.setResult(Activity.RESULT_OK)
    }

    override fun onSpFinished(sPConsents: SPConsents) {
        activity.finish()
    }
}
