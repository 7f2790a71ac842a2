/*
 * Diffs issue list items: the same id means the same row, and full data-class equality decides
 * whether the row must rebind.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

object IssueDiffCallback : DiffUtil.ItemCallback<IssueListItem>() {
    override fun areItemsTheSame(oldItem: IssueListItem, newItem: IssueListItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: IssueListItem, newItem: IssueListItem) = oldItem == newItem
}
