package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Paints the [srcSize] region of an image from [srcOffset] (both packed as x high, y low). */
fun BitmapImagePainter(image: ImageBitmap, srcOffset: Long, srcSize: Long) =
    BitmapPainter(image, IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()), IntSize((srcSize shr 32).toInt(), srcSize.toInt()))
