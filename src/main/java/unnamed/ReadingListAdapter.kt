/*
 * Subclasses bind the views; the item count is always the current size of mCurrentDataSet.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A reading list's adapter over its current items. */
abstract class ReadingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mCurrentDataSet = ArrayList<Any?>()

    override fun getItemCount() = mCurrentDataSet.size
}
