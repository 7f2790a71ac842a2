/*
 * Holds the host activity and the open action and email-sent dialogs, each null when none.
 */
package unnamed

import android.app.Activity

/** Opens the sign-in's dialogs over [hostActivity]. */
class AuthDialogLauncher(val hostActivity: Activity) {
    var dialog: AuthActionDialog? = null
    var emailDialog: EmailSentDialog? = null
}
