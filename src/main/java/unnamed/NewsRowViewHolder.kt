/*
 * Wraps a NewsItemViewHolder over the same view and forwards each bind, passing the news of the
 * previous and new rows, or null for a null row.
 */
package unnamed

import android.view.View

/** A news row of a section, shown by a NewsItemViewHolder. */
class NewsRowViewHolder(view: View, listener: NewsItemListener) : BaseViewHolder<NewsRow>(view) {
    private val cell = NewsItemViewHolder(view, listener, null)

    override fun bind(previousItem: NewsRow?, item: NewsRow?) = cell.bind(previousItem?.news, item?.news)
}
