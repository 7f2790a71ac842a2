package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Asks the user's consent when needed and hands it to the consent manager. */
class ConsentController(
    private val context: Context,
    private val consentConfig: NewsDatabaseSchema,
    private val requestCoordinator: RequestCoordinator,
    private val consentUiFactory: ConsentUiFactory,
    private val consentManager: ConsentManager,
    private val preferences: SharedPreferences,
) : PaywallSource
