/*
 * A RecyclerView adapter over a replaceable list, where a null list counts as zero items.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** An adapter over a plain list of items. */
abstract class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<*>? = null

    override fun getItemCount(): Int = items?.size ?: 0
}
