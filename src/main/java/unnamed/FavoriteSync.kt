/*
 * Implementations save a favourite's state and sync it, each keyed by issue and article id.
 */
package unnamed

/** Syncs the magazine articles' favourites with the account. */
interface FavoriteSync {
    val database: Any
    fun saveFavorite(issueId: String, articleId: String, state: Int)
    fun syncFavorite(issueId: String, articleId: String)
}
