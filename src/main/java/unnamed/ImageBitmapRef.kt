package unnamed

import androidx.compose.ui.graphics.ImageBitmap

typealias ImageBitmapRef = ImageBitmap
