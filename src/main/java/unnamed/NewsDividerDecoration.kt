/*
 * Paints dividers in the list's background pass, one under each visible cell whose view type is
 * listed.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] under each cell whose view type is in [viewTypes]. */
class NewsDividerDecoration(val divider: Drawable?, val viewTypes: List<Int>) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val adapter = parent.adapter ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Cells without an adapter position, such as cells being removed, get no divider.
            if (position == RecyclerView.NO_POSITION || adapter.getItemViewType(position) !in viewTypes) continue
            // Example: a width of 1080 with paddings of 16, a child bottom of 300 and an intrinsic
            // height of 2 gives a divider from 16 to 1064 across and from 300 to 302 down.
            divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
