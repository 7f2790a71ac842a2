package unnamed

import android.content.Context

/** Loads and shows the app's ads. */
class AdManager(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
    private val logger: AppLogger,
    private val consentManager: ConsentManager,
    private val contactFormSetup: ContactFormSetup,
    private val adConfig: AdConfig,
    private val adPreferences: AdPreferences,
    private val targetingAdapter: TargetingAdapter,
    private val adListeners: AdListenerSet,
    private val adAccountId: String,
    private val adNetworks: Array<AdNetwork>,
    private val appSettings: AppSettingsUtil,
)
