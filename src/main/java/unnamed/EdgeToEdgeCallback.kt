/*
 * Remembers the window it is given and, on each setWindow call, sets the sheet's top padding to
 * the insets' system window top; left, right and bottom padding stay as they were.
 */
package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat

/** The bottom sheet's edge-to-edge callback (private in Material): pads the sheet below the status bar of its window. */
class EdgeToEdgeCallback(val bottomSheet: View, val insets: WindowInsetsCompat) {
    var window: Window? = null
        private set

    fun setWindow(window: Window?) {
        this.window = window
        bottomSheet.setPadding(bottomSheet.paddingLeft, insets.getSystemWindowInsetTop(), bottomSheet.paddingRight, bottomSheet.paddingBottom)
    }
}
