/*
 * An AsyncTask that averages a bitmap's pixels on a worker thread, then delivers the colour to the
 * listener on the main thread.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask

/** Computes a bitmap's average colour off the main thread and hands it to the listener. */
@Suppress("DEPRECATION")
class PaletteTask(private val builder: PaletteBuilder, private val listener: ListenerAdapter) : AsyncTask<Bitmap, Void, Int>() {
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Bitmap): Int {
        val bitmap = params[0]
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Reads one int per pixel, row by row, with the width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // A zero-sized bitmap gives black instead of dividing by zero.
        if (pixels.isEmpty()) return Color.BLACK
        // Each channel's mean is floored: red values 200 and 101 give 150. Alpha is dropped, so
        // the result is opaque.
        return Color.rgb(pixels.sumOf { Color.red(it) } / pixels.size, pixels.sumOf { Color.green(it) } / pixels.size,
            pixels.sumOf { Color.blue(it) } / pixels.size)
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Int) = listener.onGenerated(result)
}
