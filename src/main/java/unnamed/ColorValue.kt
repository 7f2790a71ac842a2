/*
 * Packs ARGB values into Compose colour longs and compares packed values.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** A packed Compose colour. */
data class ColorValue(val packedValue: Long) {
    /**
     * Masks the value to 32 unsigned bits, so a negative Int keeps its alpha byte instead of being
     * sign-extended.
     */
    constructor(argb: Int) : this(of(argb.toLong() and 0xffffffffL))

    companion object {
        val UNSPECIFIED = Color.Unspecified.value.toLong()
        val BASE = of(0xFF000000)
        val ACCENT = of(0xFFC8102E)

        fun of(argb: Long): Long = Color(argb).value.toLong()

        fun sameColor(a: Long, b: Long) = a == b
    }
}
