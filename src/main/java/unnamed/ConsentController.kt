package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milibris.prisma.hbr.R
import tv.zenbetix.adsmanager.cmp.ConsentActivity

/** Asks the user's consent when needed and hands it to the consent manager. */
class ConsentController(
    private val context: Context,
    private val consentConfig: NewsDatabaseSchema,
    private val requestCoordinator: RequestCoordinator,
    private val consentUiFactory: ConsentUiFactory,
    private val consentManager: ConsentManager,
    private val preferences: SharedPreferences,
) : PaywallSource {
    /**
     * Opens the consent message over [activity] while the user has not chosen yet; once they have,
     * CaseDispatchFunction kind 0 sends Mediarithmics' consent hit (once) and may ask for a review.
     */
    fun requestConsentIfNeeded(activity: Activity) {
        if (consentManager.consentState.status.isDecided()) {
            val mediarithmics = (AppComponent.instance.analyticsManager.get() as AnalyticsManager).mediarithmicsTracker.client?.tracker ?: return
            val settings = object : AppConfig { override val consentConfig: Any? = this@ConsentController.consentConfig }
            CaseDispatchFunction(0, object : CaptureResult {
                override val tracker: Any = mediarithmics
                override val consentSource = object : ConsentSource { override val cmpSegment: LiveData<*> = MutableLiveData(settings) }
                override val userInfo: Any? = MediaRithmicsUserInfo(null)
            }, activity).invoke(false)
            return
        }
        activity.startActivity(
            Intent(activity, ConsentActivity::class.java)
                .putExtra("CONSENT_PM_ID", context.getString(R.string.consent_pm_id))
                .putExtra("ACCOUNT_ID", context.resources.getInteger(R.integer.consent_account_id))
                .putExtra("CONSENT_PROPERTY", context.getString(R.string.consent_property))
                .putExtra("CONSENT_PROPERTY_ID", context.resources.getInteger(R.integer.consent_property_id))
        )
    }
}
