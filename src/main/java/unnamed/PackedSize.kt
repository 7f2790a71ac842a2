/*
 * Holds a Compose Size as its raw packed long; UNSPECIFIED is Size.Unspecified's packed value,
 * kept for comparing against.
 */
package unnamed

import androidx.compose.ui.geometry.Size

/** A size packed in one long: width in the high 32 bits, height in the low, as floats (IntSize's are ints). */
data class PackedSize(val packedValue: Long) {
    companion object {
        val UNSPECIFIED = Size.Unspecified.packedValue
    }
}
