/*
 * Changes only the params passed in; a window uses the cutout mode once those params are applied
 * to it.
 */
package unnamed

import android.view.WindowManager

object WindowAttributesUtil {
    /** Lets content draw into the display cutout on the short edges. */
    @JvmStatic
    fun configure(layoutParams: WindowManager.LayoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
