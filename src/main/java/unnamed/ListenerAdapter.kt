package unnamed

import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Callbacks of the list screens by [kind]; kind 2: a swipe reloads a news list. */
class ListenerAdapter(val kind: Int, val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragment = target as BaseNewsListFragment<*>
        (fragment.listAdapter as? PagingDataAdapter<*, *>)?.refresh()
        fragment.binding?.swipeRefresh?.isRefreshing = false
    }
}
