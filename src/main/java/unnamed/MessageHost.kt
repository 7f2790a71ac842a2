package unnamed

import android.view.View

/** A screen that shows messages in a snackbar. */
interface MessageHost {
    fun showMessage(view: View, message: String)
    fun showMessageRes(view: View, messageRes: Int)
    /** The view that gives haptic feedback when a message shows, if any. */
    fun feedback(): View?
    fun styleBar(bar: MessageBar)
}
