/*
 * Computes character ranges sized to a node's height on screen. getPreviousSegmentOffsets runs
 * forward from an offset over as many lines as fit in that height below its line.
 * getNextSegmentOffsets runs back to an offset from the lines that fit above its line. Both read
 * layoutResult and node, which must be assigned before either is called, and turn line indices
 * into offsets through getLineBoundary.
 */
package unnamed

/**
 * Finds the text ranges before and after an offset, each range covering
 * as many lines as fit in the rounded height of [node]'s bounds.
 */
class LineRangeMapper : OffsetMapper() {

    companion object {
        @JvmField
        var instance: LineRangeMapper? = null
    }

    /** Layout representation of text. */
    lateinit var layoutResult: TextLayoutInfo

    /** Node whose bounds height sets how many lines a range covers. */
    lateinit var node: TextNode

    override fun getPreviousSegmentOffsets(offset: Int): IntArray? {
        if (text().isEmpty()) {
            return null
        }
        if (offset >= text().length) {
            return null
        }
        val nodeHeight = try {
            LayoutUtils.roundToInt(node.bounds().height())
        } catch (e: IllegalStateException) {
            // If the node's bounds cannot be read, there is no range.
            return null
        }
        val startOffset = if (offset > 0) offset else 0
        val startLine = layoutResult.getLineForOffset(startOffset)
        val testPoint = layoutResult.getLineTop(startLine) + nodeHeight
        val lastLine = layoutResult.getLineTop(layoutResult.multiParagraph.lineCount - 1)
        val lineOffset = if (testPoint < lastLine) {
            layoutResult.getLineForVerticalPosition(testPoint)
        } else {
            layoutResult.multiParagraph.lineCount
        }
        return (getRange(startOffset, getLineBoundary(lineOffset - 1, 1) + 1))
    }

    override fun getNextSegmentOffsets(offset: Int): IntArray? {
        if (text().isEmpty()) {
            return null
        }
        if (offset <= 0) {
            return null
        }
        val nodeHeight = try {
            LayoutUtils.roundToInt(node.bounds().height())
        } catch (e: IllegalStateException) {
            return null
        }
        val endOffset = if (text().length > offset) offset else text().length
        val endLine = layoutResult.getLineForOffset(endOffset)
        val testPoint = layoutResult.getLineTop(endLine) - nodeHeight
        var lineOffset = if (testPoint > 0f) layoutResult.getLineForVerticalPosition(testPoint) else 0
        // When the range ends at the very end of the text, its start moves down one line.
        if (endOffset == text().length && lineOffset < endLine) lineOffset++;
        return (getRange(getLineBoundary(lineOffset, 2), endOffset))
    }

    fun getLineBoundary(line: Int, boundaryType: Int): Int {
        // Same direction as the paragraph: last index of the line; otherwise the line start.
        return when (boundaryType) {
            layoutResult.getParagraphDirection(layoutResult.getLineStart(line)) -> {
                val paragraph = layoutResult.multiParagraph
                paragraph.requireLineIndexInRange(line)
                val currentRun =
                    paragraph.paragraphInfoList[ListSearch.findParagraphByLineIndex(line, paragraph.paragraphInfoList)]
                val currentLineTextLayout = currentRun.paragraph
                // The paragraph-relative line end is shifted by the paragraph's start index, and 1
                // is subtracted, to give an inclusive index in the full text.
                val lineEnd = (currentLineTextLayout as LineMeasure)
                    .layout.getLineEnd(line - currentRun.startLineIndex) + currentRun.startIndex - 1
                lineEnd
            }
            else -> {
                return layoutResult.getLineStart(line)
            }
        }
    }
}
