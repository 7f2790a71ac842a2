/*
 * Wraps a tag's nullable fields; slug() returns the stored slug unchanged.
 */
package unnamed

/** A tag of a news as the content API gives it; any field may be missing. */
class TagData(val id: String?, val title: String?, private val slugValue: String?) {
    fun slug(): String? = slugValue
}
