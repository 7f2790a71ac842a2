package unnamed

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

/** Edge-to-edge setup of a window for one API range (androidx.activity keeps these internal). */
abstract class BaseStatusBarStyler {
    abstract fun applyWindowStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarContrastEnforced: Boolean,
        navigationBarContrastEnforced: Boolean,
    )

    /** Further window attributes; none before API 28. */
    open fun style(window: Window) {}
}
