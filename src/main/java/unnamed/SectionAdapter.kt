/*
 * Adapter for a single header cell showing the title. It has one item while visible is true and
 * none otherwise, and setting visible to a new value refreshes the whole list. Stable ids are on,
 * and the one item's id and its view type are both the header layout's resource id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** A section header, e.g. "Read also": one cell while visible. */
class SectionAdapter(private val inflater: LayoutInflater, private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = R.layout.cell_section_header.toLong()

    override fun getItemCount() = if (visible) 1 else 0

    override fun getItemViewType(position: Int) = R.layout.cell_section_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_section_header, parent, false)) {}

    /**
     * The cast assumes the header layout's root view is a TextView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = title
    }
}
