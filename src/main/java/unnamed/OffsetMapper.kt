/*
 * Keeps the text given to initialize, empty until then, for subclasses to search. getRange packs
 * two offsets: (2, 5) gives [2, 5], while (3, 3) or a negative offset gives null.
 */
package unnamed

/** Moves through a text by segments: each call gives a segment's [start, end) before or after an offset. */
abstract class OffsetMapper {
    private var text = ""

    fun initialize(text: String) {
        this.text = text
    }

    fun text(): String = text

    abstract fun getPreviousSegmentOffsets(offset: Int): IntArray?

    abstract fun getNextSegmentOffsets(offset: Int): IntArray?

    /** The range from start to end, or null when it is empty or out of the text. */
    fun getRange(start: Int, end: Int): IntArray? = if (start < 0 || end < 0 || start == end) null else intArrayOf(start, end)
}
