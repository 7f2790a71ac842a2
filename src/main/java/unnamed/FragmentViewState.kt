/*
 * Applies a fragment view's end state: REMOVED detaches the view, and the other states attach it
 * if it is detached and set their visibility.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/** The state a fragment's view ends in: removed from its container, or shown with a visibility. */
enum class FragmentViewState(private val visibility: Int) {
    REMOVED(View.GONE), VISIBLE(View.VISIBLE), GONE(View.GONE), INVISIBLE(View.INVISIBLE);

    fun applyState(view: View, container: ViewGroup) {
        if (this == REMOVED) (view.parent as ViewGroup?)?.removeView(view)
        else {
            // A view that already has a parent stays where it is.
            if (view.parent == null) container.addView(view)
            view.visibility = visibility
        }
    }
}
