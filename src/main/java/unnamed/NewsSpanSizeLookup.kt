/*
 * Tells a GridLayoutManager how many columns each ConcatAdapter position spans. A view type equal
 * to the small cell's layout id takes one column and every other type the full spanCount, so with
 * spanCount 2 two small cells share a row.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.milibris.prisma.hbr.R

/** The article, headers and ads take the whole row; small news cells one column each. */
class NewsSpanSizeLookup(private val adapter: ConcatAdapter, private val layoutManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == R.layout.cell_news_item_small) 1 else layoutManager.spanCount
}
