/*
 * bind(item) hands the subclass the item bound before, null the first time, and then records the
 * new one.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A cell that shows one item, told the item it showed before. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    private var current: T? = null

    abstract fun bind(previousItem: T?, item: T?)

    fun bind(item: T) {
        bind(current, item)
        current = item
    }
}
