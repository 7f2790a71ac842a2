/*
 * issueId() and articleId() forward to the getters, so implementations only need getIssueId and
 * getArticleId.
 */
package unnamed

/** A bookmarked magazine article, keyed by its issue and article ids. */
interface FavoriteArticle {
    val id: String
    val title: String?
    fun isBookmarked(): Boolean
    fun getIssueId(): String
    fun getArticleId(): String
    fun favoriteState(): Int
    fun issueId() = getIssueId()
    fun articleId() = getArticleId()
}
