/*
 * Gives the status guard's height as the top system-window inset of the given insets.
 */
package unnamed

import android.graphics.Rect
import androidx.core.view.WindowInsetsCompat

/** AppCompat's delegate, whose status guard is internal to the library: the member the insets listener calls. */
class AppCompatDelegateImpl {
    fun updateStatusGuard(insets: WindowInsetsCompat, rect: Rect?): Int = insets.getSystemWindowInsetTop()
}
