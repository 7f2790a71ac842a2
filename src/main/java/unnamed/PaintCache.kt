/*
 * Gives each thread its own Paint; get() returns null until that thread has set one.
 */
package unnamed

import android.graphics.Paint

object PaintCache {
    val threadPaint = ThreadLocal<Paint>()
}
