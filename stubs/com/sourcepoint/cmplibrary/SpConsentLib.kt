package com.sourcepoint.cmplibrary

// Stand-in for the Sourcepoint CMP SDK (not served): the consent message and the privacy manager
// are one plain view with accept and refuse. The answer is written as the IAB TCF preferences
// (IABTCF_gdprApplies, IABTCF_TCString, IABTCF_PurposeConsents) and the choice time
// (consent_choice_date, epoch seconds) in the app's default preferences, then handed to the client.
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

class SpConsentLib(private val activity: Activity, private val client: SpClient?) {
    private var view: View? = null

    /**
     * Sourcepoint's SDK fetches the message from its servers into a web view, but this shows fixed
     * text and two buttons and makes no request.
     */
    fun loadMessage() = show("We and our partners use cookies to measure the audience and personalise content. Do you accept?")

    /**
     * pmId is ignored here, unlike the real SDK, which opens the privacy manager with that id.
     */
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) =
        show("Privacy settings ($campaignType, ${pmTab.name.lowercase()}): accept or refuse the purposes.")

    fun dispose() {
        view = null
    }

    private fun show(message: String) {
        if (view != null) return
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(activity).apply { text = message })
        layout.addView(Button(activity).apply { text = "Accept"; setOnClickListener { answer(layout, true) } })
        layout.addView(Button(activity).apply { text = "Refuse"; setOnClickListener { answer(layout, false) } })
        view = layout
        client?.onUIReady(layout)
    }

    private fun answer(layout: View, accepted: Boolean) {
        val bits = if (accepted) "1111111111" else "0000000000"
        // A plain token standing for the TC string: it carries the answer, not the IAB encoding.
        val tcString = "sp-stand-in:" + if (accepted) "accepted" else "refused"
        activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_TCString", tcString)
            .putString("IABTCF_PurposeConsents", bits)
            .putLong("consent_choice_date", System.currentTimeMillis() / 1000)
            .commit()
        val consents = SPConsents(accepted, tcString)
        client?.onConsentReady(consents)
        client?.onUIFinished(layout)
        view = null
        client?.onSpFinished(consents)
    }
}
