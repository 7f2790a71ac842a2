/*
 * Forwards a confirmed item to the fragment's downloads helper, which is read at the moment of
 * confirmation.
 */
package unnamed

import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagFragment

/** Deletes the confirmed download through the fragment's helper. */
class DownloadDeleteListener(val fragment: DownloadedMagFragment) {
    fun onConfirm(item: IssueListItem) = fragment.downloadsHelper.delete(item)
}
