package unnamed

/** A paragraph of a text, from its first character and first line. */
class ParagraphRun(val paragraph: Any, val startIndex: Int, val startLineIndex: Int)
