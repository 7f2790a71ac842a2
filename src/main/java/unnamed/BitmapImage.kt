package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** An Android bitmap as a Compose image. */
class BitmapImage(val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()
