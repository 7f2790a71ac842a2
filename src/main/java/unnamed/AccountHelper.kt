package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

/** The signed-in user's account, as the screens see it. */
interface AccountHelper {
    /** Where the subscription the user is starting came from, for the subscription screen. */
    var subscriptionOrigin: SubscriptionOrigin?

    fun isLoggedIn(): Boolean

    /** Signed in, as [isLoggedIn]. */
    val isConnected: Boolean

    /** Starts the account's sign-up for [request], its result coming back to [launcher]. */
    fun start(launcher: ActivityResultLauncher<Intent>, isPromotion: Boolean, request: SignupService)

    /** Takes back the sign-up's result. */
    fun handleActivityResult(result: ActivityResult)
}
