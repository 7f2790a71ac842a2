/*
 * Declares static composition locals whose defaults are new AppTypography and AppColors instances,
 * used when no value is provided.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The app theme's locals: its typography and colours. */
object ThemeLocals {
    val localTypography = staticCompositionLocalOf { AppTypography() }
    val localColors = staticCompositionLocalOf { AppColors() }
}
