/*
 * Shows a message as a snackbar on the given view for as long as the data's duration says. The bar
 * is anchored above anchor when one is passed.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object MessageHelper {
    /** Shows the message in a snackbar over the view, above anchor when given. */
    @JvmStatic
    fun show(activity: Activity, view: View, anchor: View?, message: UiMessage, data: UiMessageData) {
        Snackbar.make(view, message.text, data.duration).setAnchorView(anchor).show()
    }
}
