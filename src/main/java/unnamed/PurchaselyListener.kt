/*
 * Implemented by the paywall screen; PurchaselyHelper calls showPurchaselyMessage after each
 * purchase action it observes.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The screen that shows the paywall: it lends its launcher and shows the paywall's messages. */
interface PurchaselyListener {
    var activityLauncher: ActivityResultLauncher<Intent>

    fun showPurchaselyMessage(message: UiMessage, data: UiMessageData)
}
