/*
 * A CoordinatorLayout with public fields for its last insets and for whether a status-bar
 * background is drawn; neither is read here.
 */
package unnamed

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

/** A CoordinatorLayout with the insets fields that the library keeps private. */
class InsetsCoordinatorLayout(context: Context) : CoordinatorLayout(context) {
    var mLastInsets: WindowInsetsCompat? = null
    var mDrawStatusBarBackground = false
}
