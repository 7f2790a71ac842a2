/*
 * Two mutable flags, both false until the fragments set them.
 */
package unnamed

/** The article screen's menu items' state, applied when the menu is prepared. */
class NewsDetailMenuState {
    var isFavorite: Boolean = false
    var isSubscribeVisible: Boolean = false
}
