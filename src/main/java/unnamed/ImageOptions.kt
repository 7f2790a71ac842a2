/*
 * Holds a placeholder drawable that only placeholder() can set.
 */
package unnamed

import android.graphics.drawable.Drawable

/** How a news picture shows while it has none of its own. */
class ImageOptions {
    var placeholder: Drawable? = null
        private set

    fun placeholder(drawable: Drawable) {
        placeholder = drawable
    }
}
