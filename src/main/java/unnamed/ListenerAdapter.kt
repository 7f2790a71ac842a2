/*
 * Serves two roles, chosen by how the caller uses it. onGenerated passes a colour to a function
 * target. onRefresh reloads a news list fragment's paging adapter.
 */
package unnamed

import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Callbacks by [kind]: 1 hands a computed colour to the function in [target];
 * 2 is a news list's swipe, which reloads it.
 */
class ListenerAdapter(val kind: Int, val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    fun onGenerated(color: Int) {
        // The target must be a one-argument function, and the colour reaches it boxed.
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?)(color)
    }

    override fun onRefresh() {
        // Any target other than a BaseNewsListFragment throws ClassCastException here.
        val fragment = target as BaseNewsListFragment<*>
        (fragment.listAdapter as? PagingDataAdapter<*, *>)?.refresh()
        // The spinner is cleared right after the reload is requested. Nothing happens here when
        // the binding is already gone.
        fragment.binding?.swipeRefresh?.isRefreshing = false
    }
}
