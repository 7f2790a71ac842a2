/*
 * Wraps the empty-state layout's views; bind finds the message and the action button by id inside
 * the given view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.milibris.prisma.hbr.R

/** The view a list shows when it is empty: a message and an action (layout view_empty_state). */
class EmptyStateBinding(val root: View, val message: TextView, val actionButton: ExtendedFloatingActionButton) {
    /**
     * The root itself is the container, so hiding it hides the whole empty state.
     */
    val emptyContainer: View get() = root

    companion object {
        fun bind(view: View) = EmptyStateBinding(view, view.findViewById(R.id.message), view.findViewById(R.id.actionButton))
    }
}
