/*
 * Builds an alert dialog titled with the action's enum name at construction; show displays that
 * same dialog each time.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/** Asks for the email that [action] sends its link to. */
class AuthActionDialog(context: Context, val action: AuthAction, val launcher: AuthDialogLauncher) {
    val dialog: Dialog = AlertDialog.Builder(context).setTitle(action.name).create()

    fun show() = dialog.show()
}
