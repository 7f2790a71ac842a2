/*
 * Inflates the news list layout and keeps its list, pull-to-refresh and empty state; the root is
 * exposed only through getRoot.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.milibris.prisma.hbr.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

/** A news list screen (layout fragment_news_list). */
class NewsListBinding(
    private val root: View,
    val recyclerView: RecyclerEmptyView,
    val swipeRefresh: SwipeRefreshLayout,
    val emptyState: EmptyStateBinding,
) : LayoutBinding {
    /**
     * Another name for swipeRefresh.
     */
    val refresh: SwipeRefreshLayout get() = swipeRefresh

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): NewsListBinding {
            // The view is not attached to container, so the returned view is the layout's own
            // root, which the caller adds.
            val view = inflater.inflate(R.layout.fragment_news_list, container, false)
            // A missing id throws when its null reaches a non-null parameter.
            return NewsListBinding(view, view.findViewById(R.id.recyclerView), view.findViewById(R.id.swipeRefresh),
                EmptyStateBinding.bind(view.findViewById(R.id.emptyState)))
        }
    }
}
