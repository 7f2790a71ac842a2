/*
 * An AppBarLayout that remembers its last window insets and exposes their top inset.
 */
package unnamed

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

/** An AppBarLayout with the last insets and top inset that the library keeps package-private. */
class InsetsAppBarLayout(context: Context) : AppBarLayout(context) {
    var lastInsets: WindowInsetsCompat? = null

    /**
     * Reads the system-window top inset, or 0 while lastInsets is null.
     */
    val statusInsetTop: Int
        get() = lastInsets?.getSystemWindowInsetTop() ?: 0
}
