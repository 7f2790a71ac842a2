/*
 * Window flag helpers: a bar colour set on a window takes effect only when the translucent bar
 * flags are cleared and the window draws the system bar backgrounds.
 */
package unnamed

import android.view.Window
import android.view.WindowManager

/** Window flags for drawing behind transparent system bars. */
object WindowUtils {
    @JvmStatic
    fun setTransparentBars(window: Window) {
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    @JvmStatic
    fun setBarsOverlay(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
