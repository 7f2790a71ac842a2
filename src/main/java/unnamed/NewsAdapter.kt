/*
 * Shows feed rows in a RecyclerView, diffed by NewsItemDiffCallback. Each row's viewType code
 * picks the layout to inflate and the holder class to create, and binding casts the holder back
 * using the same code. The codes in getItemViewType, onCreateViewHolder and onBindViewHolder must
 * stay in step, or a cast fails.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.milibris.prisma.hbr.R

/**
 * [ListAdapter] for News item
 */
class NewsAdapter(
        private val layoutInflater: LayoutInflater,
        private val listener: NewsItemListener
) :
        ListAdapter<ListItem, BaseViewHolder<*>>(NewsItemDiffCallback) {

    /**
     * Only news rows get a stable id, taken from their news item; every other row falls back to
     * the base adapter's id.
     */
    override fun getItemId(position: Int): Long {
        val row = getItem(position)
        return when (row) {
            is NewsRow -> row.news.id
            else -> super.getItemId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    // View types: 1001 section title, 1002 small news item, 1003 news item without image, 1004 section button
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val row = getItem(position)
        val viewType = getItemViewType(position)
        when (viewType) {
            // Each branch also checks the row's class, so a row whose type code does not match its
            // class is left unbound instead of being bound as the wrong kind.
            1001 -> if (row is SectionTitleRow) (holder as SectionTitleViewHolder).bind(row)
            1002,
            1003 -> if (row is NewsRow) (holder as NewsRowViewHolder).bind(row)
            1004 -> if (row is ButtonRow) (holder as ButtonRowViewHolder).bind(row)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Any unlisted type code inflates the ad banner layout, but it still gets a news row
        // holder from the second when.
        val id = when (viewType) {
            1001 -> R.layout.cell_section_title
            1002 -> R.layout.cell_news_item_small
            1003 -> R.layout.cell_news_item_no_img
            1004 -> R.layout.cell_section_button
            else -> R.layout.cell_ad_banner_section
        }
        val itemView = layoutInflater.inflate(id, parent, false)
        return when (viewType) {
            1001 -> SectionTitleViewHolder(itemView)
            1004 -> ButtonRowViewHolder(itemView)
            else -> NewsRowViewHolder(itemView, listener)
        }
    }
}
