/*
 * Treats a whole text Layout as one paragraph starting at 0. Line indexes are checked against its
 * line count, so 3 lines allow 0 to 2.
 */
package unnamed

import android.text.Layout

/** The text as one paragraph run. */
class MultiParagraphInfo(layout: Layout) {
    val lineCount = layout.lineCount
    val paragraphInfoList = listOf(ParagraphRun(LineMeasure(layout), 0, 0))

    fun requireLineIndexInRange(line: Int) = require(line in 0 until lineCount) { "lineIndex($line) is out of bounds [0, $lineCount)" }
}
