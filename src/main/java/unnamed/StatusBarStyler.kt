package unnamed

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowCompat

internal open class StatusBarStyler : BaseStatusBarStyler() {

    override fun applyWindowStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarContrastEnforced: Boolean,
        navigationBarContrastEnforced: Boolean
    ) {
        // Content draws behind both system bars, and the transparent colors let it show through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        WindowUtils.setTransparentBars(window)
        WindowUtils.setBarsOverlay(window)

        val viewInsets = SoftwareKeyboardControllerCompat(view)
        // Window.insetsController exists only from API 30, so older devices need another
        // controller.
        val controller = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                ControllerApi30(window.insetsController, viewInsets)
                    .apply { this.window = window }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                ControllerApi26(window, viewInsets)
            }
            else -> {
                ControllerLegacy(window, viewInsets)
            }
        }
        // Light bars (dark icons) are requested only when that bar's contrast is not enforced.
        controller.setLightStatusBars(!statusBarContrastEnforced)
        controller.setLightNavigationBars(!navigationBarContrastEnforced)
    }
}
