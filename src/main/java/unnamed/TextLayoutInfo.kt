/*
 * Answers line queries by passing them to an Android Layout and converting the results to the
 * types callers expect.
 */
package unnamed

import android.text.Layout

/** The laid-out text's lines: their offsets, tops and paragraph directions (1 left to right, 2 right to left). */
class TextLayoutInfo(val layout: Layout) {
    val multiParagraph = MultiParagraphInfo(layout)

    fun getLineForOffset(offset: Int) = layout.getLineForOffset(offset)

    /**
     * The top is an int pixel coordinate widened to Float.
     */
    fun getLineTop(line: Int) = layout.getLineTop(line).toFloat()

    /**
     * The position is truncated toward zero before the lookup, so 12.9 looks up 12.
     */
    fun getLineForVerticalPosition(y: Float) = layout.getLineForVertical(y.toInt())

    fun getLineStart(line: Int) = layout.getLineStart(line)

    /**
     * Any direction other than left to right maps to 2.
     */
    fun getParagraphDirection(offset: Int) = if (layout.getParagraphDirection(layout.getLineForOffset(offset)) == Layout.DIR_LEFT_TO_RIGHT) 1 else 2
}
