/*
 * Base fragment for a news list in which subclasses supply the adapter, the empty-state message
 * and, optionally, the tag being shown, while the base inflates the binding, wires up the list and
 * handles clicks. In onViewCreated, the adapter from createAdapter is joined with a footer adapter
 * inside a ConcatAdapter. When that adapter is a PagingDataAdapter, the footer follows its append
 * load state. Because listAdapter is assigned only there, it must not be read before the view is
 * created.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlinx.coroutines.launch

abstract class BaseNewsListFragment<T : RecyclerView.Adapter<*>> : BaseBindingFragment<NewsListBinding>(), NewsListListener {

    /**
     * Lateinit and assigned in onViewCreated from createAdapter, so reading it before the view
     * exists throws.
     */
    lateinit var listAdapter: T
    var listState: RecyclerView.State? = null

    abstract val emptyMessageResId: Int
    open fun onEmptyStateChanged() {}
    open fun setupFooter() {}
    open fun getLayoutId(): Int = R.layout.fragment_news_list

    /** The tag the list shows, whose tag buttons are not links. */
    open fun currentTag(): Tag? = null
    open val newsTag: Tag? get() = currentTag()

    /** Shows the favourite news (DispatchLambda kind 9). */
    fun setNews(news: List<NewsItem>) = DispatchLambda(9, this).invoke(news)
    abstract fun createAdapter(context: Context): T

    final override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewsListBinding {
        return NewsListBinding.inflate(inflater, container)
    }

    final override fun onNewsItemClicked(news: NewsItem) {
        // Runs onNewsClicked in the fragment's lifecycle scope and passes an empty array as its
        // first argument.
        lifecycleScope.launch { onNewsClicked(emptyArray(), news) }
    }

    override fun onTagClicked(tag: Tag) {
        findNavController(this).navigate(TagDestination(tag.name, tag.slug))
    }

    final override fun onDestroyView() {
        // Clears the RecyclerView's adapter before calling the superclass; binding must still be
        // non-null at this point, or the !! throws.
        binding!!.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding!!) {
            val emptyView = emptyState.emptyContainer
            emptyState.message.setText(emptyMessageResId)
            with(recyclerView) {
                setEmptyView(emptyView)
                listAdapter = createAdapter(view.context)
                val listAdapterFooter = NewsListFooterAdapter(layoutInflater)
                // The list and footer adapters share one view-type space instead of isolating
                // them, and no stable ids are used.
                val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build()
                setAdapter(ConcatAdapter(config, listAdapter, listAdapterFooter))
                // The footer follows the loading of the next page.
                (listAdapter as? PagingDataAdapter<*, *>)?.addLoadStateListener { listAdapterFooter.loadState = it.append }
            }
            val drawable = DrawableUtils.dividerDrawable(view.context)
            // These are the item view types handed to NewsDividerDecoration: two numeric types
            // plus the small and no-image cell layouts.
            val spanTypes = listOf(
                    1001,
                    1002,
                    R.layout.cell_news_item_small,
                    R.layout.cell_news_item_no_img
            )

            recyclerView.addItemDecoration(NewsDividerDecoration(drawable, spanTypes))
            with(swipeRefresh) {
                // The refresh spinner takes the theme's colorPrimary.
                val color = resolveColor(android.R.attr.colorPrimary, view.context.theme)
                setColorSchemeColors(color)
                setOnRefreshListener(ListenerAdapter(2, this@BaseNewsListFragment))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
