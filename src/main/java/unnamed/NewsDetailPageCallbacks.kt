/*
 * Implementers supply only onCurrentNewsAction, because toggleFavorite forwards to it by default.
 */
package unnamed

/** The pager's action on the page shown: the menu's favourite toggles it. */
interface NewsDetailPageCallbacks : FavoriteToggle {
    fun onCurrentNewsAction()

    override fun toggleFavorite() = onCurrentNewsAction()
}
