/*
 * Tells DiffUtil how to match list rows between updates. areItemsTheSame decides identity, and
 * areContentsTheSame is consulted only for matched pairs to decide whether a row needs rebinding.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal object NewsItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
	override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
		return when {
			// For example, two news rows that both have apiId 7 are the same item even if the
			// title changed; the change then shows up in areContentsTheSame.
			oldItem is NewsRow && newItem is NewsRow -> oldItem.news.apiId == newItem.news.apiId
			oldItem is CategoryRow && newItem is CategoryRow -> (oldItem.category == newItem.category)
			else -> oldItem.viewType == newItem.viewType
		}
	}

	override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
		return when {
			oldItem is NewsRow && newItem is NewsRow -> oldItem.news.readingTime == newItem.news.readingTime
				&& oldItem.news.title == newItem.news.title
				&& oldItem.news.isSamePicture(newItem.news)
				&& oldItem.news.isSaved == newItem.news.isSaved
			oldItem is HeaderRow && newItem is HeaderRow -> oldItem.index == newItem.index && oldItem.size == newItem.size
			oldItem is LoadingRow && newItem is LoadingRow -> oldItem.page == newItem.page
			// The safe calls make two null categories count as equal.
			oldItem is CategoryRow && newItem is CategoryRow -> oldItem.category?.name == newItem.category?.name
				&& oldItem.category?.order == newItem.category?.order
			else -> false
		}
	}
}
