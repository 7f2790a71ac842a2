/*
 * A screen implements it; the interface holds only the toggle call.
 */
package unnamed

/** A screen whose article the menu's favourite item adds to or removes from the favourites. */
interface FavoriteToggle {
    fun toggleFavorite()
}
