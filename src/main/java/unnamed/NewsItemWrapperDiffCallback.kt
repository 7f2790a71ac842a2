/*
 * Compares article cells for list diffing.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/** The article cell is the same while it shows the same article; it is redrawn when anything of it changed. */
object NewsItemWrapperDiffCallback : DiffUtil.ItemCallback<NewsItemWrapper>() {
    override fun areItemsTheSame(oldItem: NewsItemWrapper, newItem: NewsItemWrapper) = oldItem.newsItem.apiId == newItem.newsItem.apiId

    /**
     * Data-class equality covers the news, its cell data, its HTML and its tags, so a change to
     * the HTML alone redraws the cell.
     */
    override fun areContentsTheSame(oldItem: NewsItemWrapper, newItem: NewsItemWrapper) = oldItem == newItem
}
