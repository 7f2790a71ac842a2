/*
 * Provides the palette composition local and maps colour tokens to palette colours.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object ColorSchemeOps {
    /**
     * A static local: with no provider above it, it supplies a default ColorPalette.
     */
    val localColorScheme = staticCompositionLocalOf { ColorPalette() }

    /** Token 35 is the surface; the others are drawn on it. */
    fun fromToken(palette: ColorPalette, token: Int): Long = if (token == 35) palette.surfaceColor else palette.onSurfaceColor

    /**
     * Returns the surface colour for every token.
     */
    fun tonalColor(palette: ColorPalette, token: Int): Long = palette.surfaceColor
}
