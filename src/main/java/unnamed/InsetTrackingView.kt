/*
 * A FrameLayout that stores side and bottom insets and applies them as padding.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout

/** A bar that keeps clear of the window's side and bottom insets (a library's private fields). */
class InsetTrackingView(context: Context) : FrameLayout(context) {
    var bottomInset = 0
    var leftInset = 0
    var rightInset = 0

    /**
     * The top padding is kept; call this after setting the insets.
     */
    fun updateInsets() = setPadding(leftInset, paddingTop, rightInset, bottomInset)
}
