package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

/** Bar appearance through the decor view's system UI flags; light navigation bars need API 26. */
open class ControllerLegacy(val window: Window, val insets: SoftwareKeyboardControllerCompat) : BarAppearanceController() {
    @Suppress("DEPRECATION")
    protected fun set(light: Boolean, flag: Int) {
        val decor = window.decorView
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    override fun setLightStatusBars(light: Boolean) {
        @Suppress("DEPRECATION")
        set(light, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    override fun setLightNavigationBars(light: Boolean) {}
}
