/*
 * Shows IssueListItem rows in cells inflated from one layout resource, and diffs list updates
 * through the given DiffUtil callback. Each bind sets the label and wires the delete button to the
 * caller's callback. It also makes the whole cell open the reader on that issue.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.ui.reader.ReaderActivity

/**
 * The user's issues in [layout] cells: a label, and a delete button calling [onDeleteClicked].
 * Tapping an issue reads it from where the user stopped.
 */
class MagListAdapter(
    @LayoutRes val layout: Int,
    val onDeleteClicked: (IssueListItem) -> Unit,
    diffCallback: DiffUtil.ItemCallback<IssueListItem>,
) : ListAdapter<IssueListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The holder is anonymous and caches no views, so every bind looks its views up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.issueLabel).text = item.label
        // The safe call lets layouts without a delete button bind. The label lookup has no such
        // guard, so every layout needs issueLabel.
        holder.itemView.findViewById<View>(R.id.deleteBtn)?.setOnClickListener { onDeleteClicked(item) }
        holder.itemView.setOnClickListener { it.context.startActivity(ReaderActivity.intent(it.context, item.id)) }
    }
}
