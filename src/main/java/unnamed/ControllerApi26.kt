package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

/** Bar appearance through system UI flags, with light navigation bars (API 26 to 29). */
class ControllerApi26(window: Window, insets: SoftwareKeyboardControllerCompat) : ControllerLegacy(window, insets) {
    override fun setLightNavigationBars(light: Boolean) {
        @Suppress("DEPRECATION")
        set(light, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }
}
