package unnamed

import android.view.View

/** UI helpers; the slideshow issue (10) brings the full class. */
class ComposeUiUtils {
    companion object {
        fun showSnackbarText(host: MessageHost, view: View, message: CharSequence) {
            val bar = MessageBar.make(view, message, 0)
            host.styleBar(bar)
            bar.show()
        }
    }
}
