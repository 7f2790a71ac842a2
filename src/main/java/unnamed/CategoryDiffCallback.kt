/*
 * DiffUtil matches categories by apiId and treats them as unchanged only when equals holds. A
 * retitled category with the same apiId is therefore reported as changed, not as removed and
 * inserted.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.telsanex.data.model.news.Category

/** Categories are the same when their apiId is, and unchanged when equal. */
class CategoryDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.apiId == newItem.apiId
    override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
}
