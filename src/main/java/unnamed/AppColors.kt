/*
 * Holds theme colours; titleColorState is Compose state, so composables reading it redraw when it
 * changes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/** The theme's colours: the title colour can change at run time. */
class AppColors {
    val titleColorState = mutableStateOf(ColorValue(0xFF000000))

    fun palette() = Palette(ColorValue.of(0xFF222222))

    class Palette(val textColor: Long)
}
