/*
 * List adapter over a mutable list of subject strings, each shown in the platform's one-line
 * layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The contact form's subjects, one line each. */
class SubjectAdapter : BaseAdapter() {
    /**
     * Callers edit this list directly, and the list refreshes only after notifyDataSetChanged.
     */
    val items = mutableListOf<String>()

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * Ids are positions, so they change when items move.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * A recycled row is reused and only its text is reset. The cast holds because
     * simple_list_item_1's root is a TextView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        ((convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView)
            .apply { text = items[position] }
}
