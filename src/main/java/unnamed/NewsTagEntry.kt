/*
 * Pairs a NewsDto with its page cursor; newsId reads the DTO's apiId on each access.
 */
package unnamed

/** A news stored for a tag's list, with its page cursor. */
class NewsTagEntry(val news: NewsDto, val cursor: String?) {
    val newsId: String
        get() = news.apiId
}
