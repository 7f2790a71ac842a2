/*
 * A view binding for the progress layout: its root, spinner and text.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

/** The progress block of a list or detail screen: spinner and message (layout view_progress). */
class ProgressViewBinding(private val root: View, val progressBar: ProgressBar, val progressText: TextView) : LayoutBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Looks both views up under view; if either id is missing, the non-null parameters throw.
         */
        fun bind(view: View) = ProgressViewBinding(view, view.findViewById(com.milibris.prisma.hbr.R.id.progressBar), view.findViewById(com.milibris.prisma.hbr.R.id.progressText))
    }
}
