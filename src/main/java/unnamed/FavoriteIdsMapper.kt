/*
 * Turns the four columns into a BookmarkMagArticle whose favourite state is 1 when favourite and 0
 * otherwise, with its last flag always true; the private constructor leaves INSTANCE as the only
 * mapper.
 */
package unnamed

/** Builds a favourite article from the favoriteIds columns (id_issue, id_article, title, favorite). */
class FavoriteIdsMapper private constructor() : (String, String, String?, Boolean) -> FavoriteArticle {
    override fun invoke(issueId: String, articleId: String, title: String?, favorite: Boolean): FavoriteArticle =
        BookmarkMagArticle(issueId, articleId, title, favorite, if (favorite) 1 else 0, true)

    companion object {
        @JvmField
        val INSTANCE = FavoriteIdsMapper()
    }
}
