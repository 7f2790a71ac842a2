package unnamed

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat

/** Bar appearance through the window's insets controller (API 30 and later). */
class ControllerApi30(private val controller: WindowInsetsController?, val insets: SoftwareKeyboardControllerCompat) : BarAppearanceController() {
    var window: Window? = null

    private fun set(light: Boolean, flag: Int) {
        controller?.setSystemBarsAppearance(if (light) flag else 0, flag)
    }

    override fun setLightStatusBars(light: Boolean) = set(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

    override fun setLightNavigationBars(light: Boolean) = set(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
}
