/*
 * Reserves space for dividers between RecyclerView rows backed by a ConcatAdapter and draws them.
 * Each row is judged by the view type reported by the wrapped adapter that owns its position.
 * getItemOffsets and onDraw both resolve types through getItemViewTypeAt. Rows of types 1..1000
 * and 1002–1004 get a top offset equal to the divider's intrinsic height, and all other rows get
 * none. With a null divider, no space is reserved and nothing is drawn.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

class InfeedDividerDecoration(
    val divider: Drawable?,
    val concatAdapter: ConcatAdapter,
    infeedFeatures: ArrayList<*>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemViewTypeAt = getItemViewTypeAt(parent.getChildAdapterPosition(view))
        when(itemViewTypeAt) {
            // Types 1002 to 1004 go on to the offset below; of the other types only 1..1000 do,
            // and a row with no resolvable type gets no space.
            1002, 1003, 1004 -> Unit
            else -> {
                if (itemViewTypeAt == null || itemViewTypeAt !in 1..1000) {
                    outRect.setEmpty()
                    return
                }
            }
        }

        super.getItemOffsets(outRect, view, parent, state)

        if (divider != null && parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            outRect.top = divider.intrinsicHeight
            return
        }

        outRect.setEmpty()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(childAt)

            if (position != RecyclerView.NO_POSITION) {
                val itemViewType = getItemViewTypeAt(position) ?: continue

                // The last row, or a row whose next type cannot be resolved, compares against its
                // own type, so a final 1004 row still gets a divider.
                val nextItemViewType = if (position < concatAdapter.itemCount - 1) {
                    getItemViewTypeAt(position + 1) ?: itemViewType
                } else {
                    itemViewType
                }

                // A divider goes under a 1002/1003 row followed by another 1002/1003 row, under a
                // 1004 row not followed by a 1..1000 row, and under every 1..1000 row.
                val shouldDraw = when {
                    (itemViewType == 1002 || itemViewType == 1003) && (nextItemViewType == 1002 || nextItemViewType == 1003) ||
                    itemViewType == 1004 && (nextItemViewType !in 1..1000) ||
                    itemViewType in 1..1000 -> true
                    else -> false
                }

                if (!shouldDraw) continue

                val childLp = childAt.layoutParams as RecyclerView.LayoutParams
                // Drawn just below the child's bottom margin, spanning the parent's width inside
                // its horizontal padding.
                val top = childAt.bottom + childLp.bottomMargin
                val bottom = divider.intrinsicHeight + top

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    /**
     * Null for NO_POSITION or when no adapter owns the position.
     */
    fun getItemViewTypeAt(position: Int): Int? {
        if (position != RecyclerView.NO_POSITION) {
            // ConcatAdapter maps the global position to the owning adapter and its local index;
            // with a 3-item first adapter, position 4 maps to the second adapter at index 1.
            val pair = concatAdapter.getWrappedAdapterAndPosition(position)
            val internalPosition = pair.second
            val adapter = pair.first
            if (adapter != null) {
                return adapter.getItemViewType(internalPosition!!)
            }
        }
        return null
    }
}
