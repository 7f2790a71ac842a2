/*
 * Drives one download button. Each progress update disables the button and shows the percentage,
 * and the finished state enables it again with the downloaded label.
 */
package unnamed

import android.widget.Button
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.magazine.Magazine

/** An issue's download button, showing the download's progress until it ends (ResultHandler kind 13). */
class MagazinePresenter(private val button: Button, var mag: Magazine?) {
    /**
     * Only ever set to true in this class.
     */
    var mDownloadInProgress = false

    fun updateDownloadBtn(progress: Int) {
        mDownloadInProgress = true
        button.isEnabled = false
        button.text = "$progress %"
    }

    /** The download is whole: the button says so. */
    fun showFetchingBtn() {
        button.isEnabled = true
        button.setText(R.string.downloaded_magazine)
    }
}
