package unnamed

import android.app.Activity

/** Helpers for the account's tokens and the app's snackbars. */
object MessagingUtils {
    /** A token is "<id>.<expiry in epoch seconds>"; anything else gives null. */
    fun parseToken(token: String): ParsedToken? = token.substringAfterLast('.', "").toLongOrNull()?.let(::ParsedToken)

    fun showSnackbar(activity: Activity, snackbar: MessageBar) {
        snackbar.show()
    }
}
