/*
 * Shows a consent message or privacy manager through the Sourcepoint consent library. onCreate
 * reads launch extras, failing with IllegalStateException when any of the four required ones is
 * absent. It builds a ConsentViewModel around a consent client picked by geoloc market and presets
 * a canceled result. Each onResume then loads either the privacy manager or the message. onDestroy
 * disposes the lazily created library.
 */
package tv.zenbetix.adsmanager.cmp

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.milibris.prisma.hbr.R
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import unnamed.BaseActivity
import unnamed.ConsentCallback
import unnamed.ConsentViewModel
import unnamed.ConsentViewModelFactory
import unnamed.NewsDatabaseSchema

class ConsentActivity : BaseActivity() {

    private val lazyConsentContainer: Lazy<ViewGroup> = lazy {
        findViewById<ViewGroup>(R.id.consentContainer)
    }

    lateinit var consentViewModel: ConsentViewModel

    private lateinit var pmId: String
    private lateinit var propertyName: String

    private var canBeDismissed: Boolean = true

    private var product: String = ""
    private var staging = false

    private var usePaywall = false

    private var isPremium = false

    private var propertyId: Int = -1
    private var accountId: Int = -1

    /**
     * The lambda runs on first access, in onResume or onDestroy, after construction. By then
     * consentCallback, though declared below, already holds its value.
     */
    private val consentLib by spConsentLibLazy {
        spClient = consentCallback
    }

    private val consentCallback = ConsentCallback(this)

    private var showPrivacyManager: Boolean = false

    /**
     * The CAN_BE_DISMISSED extra can turn this off, so back presses are ignored until the activity
     * finishes some other way.
     */
    override fun onBackPressed() {
        if (canBeDismissed) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmp)
        val consentContainer: ViewGroup = findViewById(R.id.consentContainer)

        // The four required extras must be present before anything else is read, or the activity
        // fails during onCreate.
        pmId = intent.getStringExtra("CONSENT_PM_ID")
                ?: throw IllegalStateException("you should set a pm id")

        // getIntExtra yields -1 when the key is missing, and takeIf maps -1 to null, so both a
        // missing extra and an explicit -1 end in the exception.
        accountId = intent.getIntExtra("ACCOUNT_ID", -1).takeIf { it != -1 }
                ?: throw IllegalStateException("you should set an account id")

        propertyName = intent.getStringExtra("CONSENT_PROPERTY")
                ?: throw IllegalStateException("you should set a property")

        propertyId = intent.getIntExtra("CONSENT_PROPERTY_ID", -1).takeIf { it != -1 }
                ?: throw IllegalStateException("you should set a propertyId")

        staging = intent.getBooleanExtra("STAGING", false)

        // Extra keys are matched case-sensitively, so senders must use this exact spelling.
        usePaywall = intent.getBooleanExtra("USE_Paywall", false)
        isPremium = intent.getBooleanExtra("IS_PREMIUM", false)
        product = intent.getStringExtra("PRODUCT") ?: ""

        showPrivacyManager = intent.getBooleanExtra("CONSENT_SHOW_PM", false)
        canBeDismissed = intent.getBooleanExtra("CAN_BE_DISMISSED", true)

        val geolocMarketId = intent.getStringExtra("GEOLOC_MARKET_ID")
        // A null geolocMarketId is passed through unchanged when the extra is absent.
        val consentClient = NewsDatabaseSchema.CONSENT_PROVIDER.getConsentClient(applicationContext, geolocMarketId)

        consentViewModel = ViewModelProvider(
                this,
                ConsentViewModelFactory(consentClient)
        ).get(ConsentViewModel::class.java)

        // This stays the result returned to the caller unless setResult is called again before the
        // activity finishes.
        setResult(RESULT_CANCELED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If consentLib was never touched before this point, this access creates it only to
        // dispose it.
        consentLib.dispose()
    }

    override fun onResume() {
        super.onResume()

        // This check runs on every resume, so returning from the background loads the message or
        // privacy manager again.
        if (showPrivacyManager) {
            consentLib.loadPrivacyManager(pmId, PMTab.PURPOSES, CampaignType.GDPR)
        } else {
            consentLib.loadMessage()
        }
    }

}
