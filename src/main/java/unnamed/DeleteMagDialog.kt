/*
 * Shows an alert naming the bought issue by its label. Only the positive button calls the
 * callback's deleteMag; cancel just closes.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.milibris.prisma.hbr.R

/** Asks before deleting a bought issue's download; [dialog] is there once shown. */
class DeleteMagDialog(val context: Context, val mag: IssueListItem, val callback: PurchaseCallback) {
    /**
     * Null until show runs; each show replaces it with the new dialog.
     */
    var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.delete_download_confirm, mag.label))
            .setPositiveButton(R.string.delete) { _, _ -> callback.deleteMag(mag) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
