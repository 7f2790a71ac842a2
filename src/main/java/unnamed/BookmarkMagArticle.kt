/*
 * Adapts one magazine article's bookmark record to the FavoriteArticle interface, returning the
 * constructor values through its accessor methods.
 */
package unnamed

data class BookmarkMagArticle(
    private val issueId: String,
    private val articleId: String,
    override val title: String?,
    private val bookmarked: Boolean,
    private val state: Int,
    private val synced: Boolean
) : FavoriteArticle {
    /**
     * The id joins the two ids with a hyphen, so issue 42 and article 7 give the id 42-7.
     */
    override val id: String = "$issueId-$articleId"

    override fun isBookmarked() = bookmarked
    override fun getIssueId() = issueId
    override fun getArticleId() = articleId
    override fun favoriteState() = state
}
