/*
 * Shows a confirmation naming the download by its label. The positive button hands the item to the
 * listener; cancel just closes.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.milibris.prisma.hbr.R

/** Asks before deleting a download; [dialog] is there once shown. */
class DownloadDeleteDialog(val context: Context, val issueListItem: IssueListItem, val listener: DownloadDeleteListener) {
    /**
     * Null until show runs; each show replaces it, so only the latest dialog is kept.
     */
    var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.delete_download_confirm, issueListItem.label))
            .setPositiveButton(R.string.delete) { _, _ -> listener.onConfirm(issueListItem) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
