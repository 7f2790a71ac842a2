package unnamed

object ListSearch {
    /** The index of the paragraph holding [line]: the last one starting at or before it. */
    fun findParagraphByLineIndex(line: Int, paragraphs: List<ParagraphRun>) = paragraphs.indexOfLast { it.startLineIndex <= line }.coerceAtLeast(0)
}
