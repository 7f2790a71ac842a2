/*
 * A mutable holder whose source stays null until a caller sets it.
 */
package unnamed

/** The screen the article was opened from, for tracking. */
class NavigationSource {
    var source: String? = null
}
