/*
 * Pairs a news item with its page's cursor, which cursor() reads back.
 */
package unnamed

/** A news of a tag's page and the page cursor that follows it. */
class PagedNewsItem(val item: NewsDto, private val pageCursor: String?) {
    fun cursor(): String? = pageCursor
}
