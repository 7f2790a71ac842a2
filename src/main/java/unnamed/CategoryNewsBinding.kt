/*
 * Holds the views of fragment_category_news: the root, the recycler, the swipe-refresh layout and
 * an empty-state binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.milibris.prisma.hbr.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

/** A category's page (layout fragment_category_news): its blocks, refreshed by a swipe. */
class CategoryNewsBinding(private val root: View, val recycler: RecyclerEmptyView, val swipeRefresh: SwipeRefreshLayout, val empty: EmptyStateBinding) :
    LayoutBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * attachToRoot is false, so the caller attaches the root; container only supplies layout
         * params.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): CategoryNewsBinding {
            val view = inflater.inflate(R.layout.fragment_category_news, container, false)
            // Each id must exist in the layout. A missing one gives null, and the non-null
            // constructor parameter then throws.
            return CategoryNewsBinding(view, view.findViewById(R.id.recycler), view.findViewById(R.id.swipeRefresh),
                EmptyStateBinding.bind(view.findViewById(R.id.emptyState)))
        }
    }
}
