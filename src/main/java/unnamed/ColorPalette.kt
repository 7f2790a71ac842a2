/*
 * Holds packed surface and on-surface colours, plus a bar-colour cache that starts as null.
 */
package unnamed

/** The theme's colour scheme: colours by token, and the top bar colours computed from it once. */
class ColorPalette(val surfaceColor: Long = ColorValue.of(0xFFFFFFFF), val onSurfaceColor: Long = ColorValue.of(0xFF1C1B1F)) {
    var cachedBarColors: BarColors? = null
}
