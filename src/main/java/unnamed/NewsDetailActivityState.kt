/*
 * Exposes the activity's menu state and its favourite item, which may be null.
 */
package unnamed

import android.view.MenuItem

/** The article activity's menu, as its fragments update it. */
interface NewsDetailActivityState {
    val menuState: NewsDetailMenuState
    val favoriteMenuItem: MenuItem?
}
