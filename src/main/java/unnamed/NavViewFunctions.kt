/*
 * Two view lookups: a view's parent when that parent is itself a View (null at the top of the
 * hierarchy), and the navigation controller kept in a view's tag.
 */
package unnamed

import android.view.View
import androidx.navigation.NavController

object NavViewFunctions {
    val parentOf: (View) -> View? = { it.parent as? View }
    val navControllerOf: (View) -> NavController? = { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavController }
}
