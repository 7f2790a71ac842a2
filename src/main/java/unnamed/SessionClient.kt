package unnamed

import android.content.Context

/** The session of this app with its brand's services. */
class SessionClient(
    private val context: Context,
    private val environment: AppEnvironment,
    private val brandConfig: BrandSetup,
    private val paywallSource: PaywallSource,
    private val identityService: IdentityService,
    private val sessionStore: SessionStore,
)
