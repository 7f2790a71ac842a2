/*
 * Declares a single method that reports a text node's on-screen rectangle.
 */
package unnamed

import android.graphics.RectF

/** A node of text on screen: its bounds. */
fun interface TextNode {
    fun bounds(): RectF
}
