/*
 * Styles a window by passing its layout attributes to WindowAttributesUtil.configure.
 */
package unnamed

import android.view.Window

internal class WindowAttributesHandler : StatusBarStyler() {
    override fun style(window: Window) {
        val layoutParams = window.attributes
        WindowAttributesUtil.configure(layoutParams)
    }
}
