package unnamed

import android.content.Intent

/** The user's account and reading history. */
class ReadingHistoryManager(
    private val dispatchers: DispatcherProvider,
    private val userSession: UserSession,
    private val readingHistory: ReadingHistory,
) : AccountRepository, AccountHelper {
    override var subscriptionOrigin: SubscriptionOrigin? = null

    /** Signed in while the account SDK holds the user's token. */
    override fun isLoggedIn(): Boolean =
        ClientStore(AppComponent.instance.applicationContextModule.applicationContext).accessToken != null

    /** Starts the account's sign-up (or sign-in) screen for the given service, its result coming back to the launcher. */
    fun startSignup(launcher: ResultLauncher, isLogin: Boolean, fromPaywall: Boolean, service: SignupService?) {
        val context = AppComponent.instance.applicationContextModule.applicationContext
        launcher.launch(
            Intent(context.packageName + if (isLogin) ".account.LOGIN" else ".account.SIGNUP")
                .setPackage(context.packageName)
                .putExtra("fromPaywall", fromPaywall)
                .putExtra("service", service?.service)
                .putExtra("interface", service?.articleInterface)
                .putExtra("content", service?.content)
        )
    }
}
