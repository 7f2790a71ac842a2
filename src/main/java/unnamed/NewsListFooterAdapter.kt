/*
 * Shows Paging's load state at the end of a list. LoadStateAdapter asks onCreateViewHolder for a
 * cell_list_footer view, then calls onBindViewHolder with the current state, which shows the
 * spinner while Loading and the error text on Error.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** The footer of a paged list: a spinner while a page loads, a message when it failed. */
class NewsListFooterAdapter(private val layoutInflater: LayoutInflater) : LoadStateAdapter<NewsListFooterAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        Holder(layoutInflater.inflate(R.layout.cell_list_footer, parent, false))

    /**
     * Both visibilities are set on every bind, so a recycled footer never keeps an old spinner or
     * message, and NotLoading hides both.
     */
    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.progressText).apply {
            visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            setText(R.string.loading_news_error)
        }
    }
}
