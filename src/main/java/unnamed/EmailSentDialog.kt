/*
 * Builds the alert at construction, with the email as its message; show displays it.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/** Tells that an email went to [email]; [callback] gets its button. */
class EmailSentDialog(context: Context, val email: String, val callback: MultiCallback) {
    val dialog: Dialog = AlertDialog.Builder(context).setMessage(email).create()

    fun show() = dialog.show()
}
