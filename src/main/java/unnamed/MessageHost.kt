/*
 * Declares what a screen supplies to show snackbar messages from text or a resource id, and to
 * style each bar.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A screen that shows messages in a snackbar. */
interface MessageHost {
    fun showMessage(view: View, message: String)
    fun showMessageRes(view: View, messageRes: Int)
    /** The view that gives haptic feedback when a message shows, if any. */
    fun feedback(): View?
    fun styleBar(bar: Snackbar)
}
