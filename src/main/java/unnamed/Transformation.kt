/*
 * Declares a single method that turns a loaded bitmap into the bitmap to show.
 */
package unnamed

import android.graphics.Bitmap

/** Changes a loaded image before it is shown. */
fun interface Transformation {
    fun transform(input: Bitmap): Bitmap
}
