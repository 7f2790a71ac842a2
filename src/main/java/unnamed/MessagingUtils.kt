/*
 * parseToken parses the text after the last dot as a Long, so abc.42 gives ParsedToken(42). A
 * token with no dot, or with a tail that is not a number, gives null. showSnackbar shows the bar
 * as given.
 */
package unnamed

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/** Helpers for the account's tokens and the app's snackbars. */
object MessagingUtils {
    /** A token is "<id>.<expiry in epoch seconds>"; anything else gives null. */
    fun parseToken(token: String): ParsedToken? = token.substringAfterLast('.', "").toLongOrNull()?.let(::ParsedToken)

    fun showSnackbar(activity: Activity, snackbar: Snackbar) {
        snackbar.show()
    }
}
