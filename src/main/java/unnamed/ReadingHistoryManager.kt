/*
 * Tracks account state and runs sign-up. Login is judged by the account store's access token.
 * start and startSignup launch the account screen through the caller's launcher, and
 * handleActivityResult turns its result into a subscription refresh or a cancel signal for the
 * waiting purchase.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.MutableSharedFlow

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

    /**
     * Uses the same test as isLoggedIn, which builds a new ClientStore and reads the token on each
     * call.
     */
    override val isConnected: Boolean
        get() = isLoggedIn()

    /** The subscription refresh that a sign-up asks for, for the subscription screen. */
    val subscriptionRefresh: RefreshSubscriptionUseCase by lazy { AppComponent.instance.createTrackingSession() }

    /** Sign-ups that ended without an account, for the purchase that waited for them. */
    val signupCancels = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Always a sign-up, never a sign-in, with isPromotion passed as fromPaywall.
     */
    override fun start(launcher: ActivityResultLauncher<Intent>, isPromotion: Boolean, request: SignupService) =
        startSignup(launcher, false, isPromotion, request)

    /** A sign-up that ended signed in refreshes the subscription; any other end cancels the purchase. */
    override fun handleActivityResult(result: ActivityResult) {
        // Any code other than RESULT_OK, a cancel included, emits a cancel. With no collector the
        // emit is dropped; with a collector, one cancel can wait in the buffer. The refresh use
        // case is created on the first OK result.
        if (result.resultCode == Activity.RESULT_OK) subscriptionRefresh.refresh()
        else signupCancels.tryEmit(Unit)
    }

    /** Starts the account's sign-up (or sign-in) screen for the given service, its result coming back to the launcher. */
    fun startSignup(launcher: ActivityResultLauncher<Intent>, isLogin: Boolean, fromPaywall: Boolean, service: SignupService?) {
        val context = AppComponent.instance.applicationContextModule.applicationContext
        // The action is the package name plus .account.LOGIN or .account.SIGNUP, and setPackage
        // keeps the intent inside this app; a null service puts null extras.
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
