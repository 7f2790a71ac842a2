package unnamed

import android.graphics.Bitmap

/** What a palette is computed from. */
class PaletteBuilder(val bitmap: Bitmap)
