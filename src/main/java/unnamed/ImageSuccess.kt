/*
 * Wraps a loaded image's result, which carries its Drawable.
 */
package unnamed

import android.graphics.drawable.Drawable

/** A loaded image. */
class ImageSuccess(val result: Result) {
    class Result(val drawable: Drawable)
}
